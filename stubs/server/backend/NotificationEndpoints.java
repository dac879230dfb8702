// Part of the stand-in for the company backend (stubs/server): the user's notifications (NotificationApi).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class NotificationEndpoints {

    private NotificationEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Notification/Get", r -> notifications(state, r.queryInt("UserId")));
    }

    /** NotificationModel list of the user, newest first (the later added first among equal times). */
    static Object notifications(State state, Integer userId) {
        List<State.Notification> mine = state.notifications.stream().filter(n -> userId != null && n.userId == userId)
                .collect(Collectors.toCollection(ArrayList::new));
        Collections.reverse(mine);
        mine.sort(Comparator.comparing((State.Notification n) -> n.created).reversed());
        return mine.stream().map(n -> Json.obj("Title", n.title, "Body", n.body, "Creation_Date", n.created))
                .collect(Collectors.toList());
    }
}
