package co.valvilio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    @Test
    public void aSessionAddedAfterAnEndEndsTheTrackerAndItselfAtItsOwnEnd() {
        SessionTracker tracker = new SessionTracker("a", 1);
        tracker.setEndTime(5);
        tracker.addSession("b", 7);
        tracker.setEndTime(9);

        assertEquals(9, tracker.endTime);
        for (Object value : tracker.convertToMap().values()) {
            if (value instanceof List) {
                assertEquals(9L, ((Map<?, ?>) ((List<?>) value).get(1)).get("endTime"));
            }
        }
    }
}
