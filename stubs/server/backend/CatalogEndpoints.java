// Part of the stand-in for the company backend (stubs/server): the items and the feedback topics (ItemApi, PrApi.getAllItem, FeedbackApi).
package backend;

import java.util.List;
import java.util.stream.Collectors;

final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Item/GetAllItems", r -> items(state));
        router.get("api/Feedback/Get", r -> Json.obj("Feedbacks", state.feedbackTopics.stream()
                .map(t -> Json.obj("Id", t.id, "Topic", t.name)).collect(Collectors.toList())));
    }

    /** ItemModel list. */
    static List<Object> items(State state) {
        return state.items.stream().map(i -> Json.obj("Item_Id", i.id, "Item_Name", i.name)).collect(Collectors.toList());
    }
}
