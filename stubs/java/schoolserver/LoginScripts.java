/*
 * Looks the login up in students, then teachers, then principals, and the first table whose email
 * or username and password both match decides user_type. The reply is a deep copy of that row with
 * the class, section or school fields joined in. login refuses an inactive row and stores the sent
 * gcm_id on it, which user_logout.php later blanks for every row of that table holding it.
 */
package schoolserver;

/*
 * Stands in for the login scripts: parents_login.php (AppLoginActivity, AppListAddAccountAdapter and
 * the re-check in StudentsModuleListActivity) and user_logout.php (AppListAddAccountAdapter).
 * user_type is "student", "teacher" or "principal" (R.string.str_user_type_st / _te / _princi).
 * A user whose isActive is not "1" gets status "false", which locks the student dashboard.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class LoginScripts {

    static void register(final SchoolServer s) {
        s.add("parents_login.php", body -> {
            String email = text(body, "user_emailid");
            String pwd = text(body, "user_pwd");
            JsonObject row = s.find("students", "student_email", email);
            if (row != null && pwd.equals(text(row, "student_pwd"))) {
                JsonObject reply = withModules(row);
                copy(s.find("classes", "class_id", text(row, "student_class_id")), reply, "class_name", "class_numeric");
                copy(s.find("sections", "section_id", text(row, "student_section_id")), reply, "section_name", "section_alies");
                return login(s, body, row, reply, "student");
            }
            row = s.find("teachers", "teacher_email", email);
            if (row != null && pwd.equals(text(row, "teacher_pwd"))) {
                JsonObject reply = withModules(row);
                copy(s.find("classes", "class_id", text(row, "class_id")), reply, "class_name");
                copy(s.find("sections", "section_id", text(row, "section_id")), reply, "section_name");
                return login(s, body, row, reply, "teacher");
            }
            row = s.find("principals", "principal_username", email);
            if (row != null && pwd.equals(text(row, "principal_pwd"))) {
                JsonObject reply = withModules(row);
                JsonObject school = s.find("schools", "school_id", text(row, "school_id"));
                copy(school, reply, "school_name", "school_activat_key", "school_contact_no", "school_address",
                        "total_student_allowed");
                reply.addProperty("school_logo", SchoolScripts.url(s, text(school, "school_logo")));
                return login(s, body, row, reply, "principal");
            }
            return SchoolServer.none();
        });

        // Forgets the device (gcm_id) the user of that type logged in from; "false" when no user had it.
        s.add("user_logout.php", body -> {
            String gcmId = text(body, "gcm_id");
            String table = tableOf(text(body, "user_type"));
            if (table == null || gcmId.isEmpty() || s.where(table, "gcm_id", gcmId).isEmpty()) {
                return SchoolServer.none();
            }
            for (JsonObject row : s.where(table, "gcm_id", gcmId)) {
                row.addProperty("gcm_id", "");
            }
            return SchoolServer.ok(new JsonPrimitive("Logout successfully"));
        });
    }

    private static JsonObject login(SchoolServer s, JsonObject body, JsonObject row, JsonObject reply, String userType) {
        if (!"1".equals(text(row, "isActive"))) {
            return SchoolServer.none();
        }
        if (body.has("gcm_id")) {
            row.addProperty("gcm_id", text(body, "gcm_id"));
            reply.addProperty("gcm_id", text(body, "gcm_id"));
        }
        JsonObject answer = SchoolServer.ok(reply);
        answer.addProperty("user_type", userType);
        return answer;
    }

    /** The row as sent; the app cuts the last character off module_allowed, so it ends with ",". */
    private static JsonObject withModules(JsonObject row) {
        JsonObject reply = row.deepCopy();
        reply.addProperty("module_allowed", text(row, "module_allowed") + ",");
        return reply;
    }

    private static String tableOf(String userType) {
        switch (userType) {
            case "student": return "students";
            case "teacher": return "teachers";
            case "principal": return "principals";
            default: return null;
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, text(from, key));
        }
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
