package co.valvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnofen.core.storage.NamedFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    private static List<?> sessions(SessionTracker tracker) {
        for (Object value : tracker.convertToMap().values()) {
            if (value instanceof List) {
                return (List<?>) value;
            }
        }
        throw new AssertionError("no sessions in the map");
    }

    private static Object end(List<?> sessions, int index) {
        return ((Map<?, ?>) sessions.get(index)).get("endTime");
    }

    @Test
    public void sessionsAddCloseAndConvertToMaps() {
        SessionTracker tracker = new SessionTracker("a", 1);
        tracker.addSession("a", 3);
        tracker.addSession("b", 5);
        tracker.setEndTime(9);

        assertEquals(3, tracker.convertToMap().size());
        List<?> sessions = sessions(tracker);
        assertEquals(2, sessions.size());
        assertEquals(5L, end(sessions, 0));
        assertEquals(9L, end(sessions, 1));
        assertEquals("b", tracker.getLastSessionName());

        // A later session ends at its own end, not at the first one's.
        tracker.addSession("c", 12);
        tracker.setEndTime(20);
        assertEquals(20L, end(sessions(tracker), 2));
        assertTrue(tracker.convertToMap().containsValue(20L));
    }

    @Test
    public void aTrackerWithoutSessionsHasNoSessionList() {
        assertEquals(2, new SessionTracker(4).convertToMap().size());
    }

    @Test
    public void serializationRoundTripGivesAnEqualTracker() throws Exception {
        SessionTracker tracker = new SessionTracker("a", 1);
        tracker.addSession("b", 5);
        tracker.setEndTime(9);
        File dir = Files.createTempDirectory("sessions").toFile();
        NamedFileStore<SessionTracker> store = new NamedFileStore<>(dir.getPath(), "tracker");
        store.write(tracker);

        assertEquals(tracker, store.read());
    }
}
