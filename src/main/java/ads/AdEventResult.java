package ads;

public class AdEventResult {
    public int status;
}
