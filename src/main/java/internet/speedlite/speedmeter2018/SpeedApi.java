package internet.speedlite.speedmeter2018;

/**
 * Helpers for the values that the speed-test servers send back.
 */
public class SpeedApi {

    /**
     * True only for strings that Integer.valueOf accepts, since callers parse them right after.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
