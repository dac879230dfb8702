// Part of the stand-in for the company backend (stubs/server): sign-in and sign-out (AccountApi).
package backend;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Router router, State state) {
        router.post("api/Account/Login", r -> login(state, r.field("userName"), r.field("Password"), r.field("DeviceToken")));
        router.get("api/Account/Logout", r -> logout(state, r.queryInt("UserId")));
    }

    /** A LoginResult: the user whose e-mail and password match (keeping the device token), else a refusal. */
    static Object login(State state, String email, String password, String deviceToken) {
        State.User user = state.users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        if (user == null) {
            return Json.obj("IsSuccess", false, "Message", "Unknown user");
        }
        if (!user.password.equals(password)) {
            return Json.obj("IsSuccess", false, "Message", "Wrong password");
        }
        user.deviceToken = deviceToken;
        return Json.obj("Id", user.id, "FullName", user.fullName, "Username", user.username, "Email", user.email,
                "IsManager", user.isManager, "IsSuccess", true, "Message", "");
    }

    /** A LogoutResult; the user's device token is cleared. */
    static Object logout(State state, Integer userId) {
        State.User user = state.user(userId);
        if (user != null) {
            user.deviceToken = null;
        }
        return Json.obj("IsSuccess", user != null);
    }
}
