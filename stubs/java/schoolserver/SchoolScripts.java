package schoolserver;

/*
 * Stands in for the school scripts every role shares: the gallery (SchoolGalleryListActivity,
 * SchoolSubGalleryListActivity), the directory (SchoolDirectoryListActivity,
 * SchoolDirectroyDeatilsActivity, StudentChatforAllTeacherListActivity), holidays
 * (SchoolHolidayListActivity), the calendar (event_month is 1-12, event_year e.g. 2026), the
 * event videos (SchoolListOfEventVideoActivity) and the guest's achievements
 * (AppSchoolAchievemnetsListActivity). File names in the data are served from
 * stubs/server/files/ and sent as full URLs.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static schoolserver.LoginScripts.text;

class SchoolScripts {

    static void register(final SchoolServer s) {
        // Each album with its first photo as the cover ("" for an empty album).
        s.add("get_album_list.php", body -> {
            JsonArray albums = new JsonArray();
            for (JsonObject album : s.where("albums", "school_id", text(body, "school_id"))) {
                List<JsonObject> photos = s.where("gallery_images", "album_id", text(album, "album_id"));
                JsonObject row = pick(album, "album_id", "album_name");
                row.addProperty("gallery_image_name", photos.isEmpty() ? "" : url(s, text(photos.get(0), "gallery_image_name")));
                albums.add(row);
            }
            return albums.size() == 0 ? SchoolServer.none() : SchoolServer.ok(albums);
        });

        s.add("get_album_images.php", body -> {
            JsonArray photos = new JsonArray();
            for (JsonObject photo : s.where("gallery_images", "album_id", text(body, "album_id"))) {
                JsonObject row = pick(photo, "gallery_image_id", "album_id");
                row.addProperty("gallery_image_name", url(s, text(photo, "gallery_image_name")));
                photos.add(row);
            }
            return photos.size() == 0 ? SchoolServer.none() : SchoolServer.ok(photos);
        });

        s.add("get_directory_list.php", body -> {
            JsonArray teachers = new JsonArray();
            for (JsonObject teacher : s.where("teachers", "school_id", text(body, "school_id"))) {
                JsonObject row = pick(teacher, "teacher_id", "teacher_name", "designation", "teacher_gender");
                row.addProperty("profile_pic", url(s, text(teacher, "profile_pic")));
                teachers.add(row);
            }
            return teachers.size() == 0 ? SchoolServer.none() : SchoolServer.ok(teachers);
        });

        s.add("get_directory_listing_details.php", body -> {
            JsonObject teacher = s.find("teachers", "teacher_id", text(body, "teacher_id"));
            if (teacher == null) {
                return SchoolServer.none();
            }
            JsonObject row = pick(teacher, "teacher_id", "teacher_name", "teacher_gender", "teacher_phone",
                    "teacher_email", "teacher_professional");
            row.addProperty("profile_pic", url(s, text(teacher, "profile_pic")));
            JsonArray reply = new JsonArray();
            reply.add(row);
            return SchoolServer.ok(reply);
        });

        // The day count goes under the key "0" (the app shows "0" as "1").
        s.add("get_hollyday_list.php", body -> {
            JsonArray holidays = new JsonArray();
            for (JsonObject holiday : sorted(s.where("holidays", "school_id", text(body, "school_id")), "start_date")) {
                JsonObject row = pick(holiday, "holidays_id", "holidays_name", "holidays_date", "start_date", "end_date");
                row.addProperty("0", String.valueOf(ChronoUnit.DAYS.between(
                        LocalDate.parse(text(holiday, "start_date")), LocalDate.parse(text(holiday, "end_date"))) + 1));
                holidays.add(row);
            }
            return holidays.size() == 0 ? SchoolServer.none() : SchoolServer.ok(holidays);
        });

        // Events of the school that touch the given month. An event without an end date has
        // event_end_date "0000-00-00" and lasts its start day.
        s.add("get_calender_monthly.php", body -> {
            LocalDate first = LocalDate.of(Integer.parseInt(text(body, "event_year").trim()),
                    Integer.parseInt(text(body, "event_month").trim()), 1);
            LocalDate last = first.plusMonths(1).minusDays(1);
            JsonArray events = new JsonArray();
            for (JsonObject event : sorted(s.where("calender_events", "school_id", text(body, "school_id")), "event_start_date")) {
                LocalDate start = LocalDate.parse(text(event, "event_start_date"));
                String end = text(event, "event_end_date");
                if (!start.isAfter(last) && !(end.startsWith("0000") ? start : LocalDate.parse(end)).isBefore(first)) {
                    events.add(event(event));
                }
            }
            return events.size() == 0 ? SchoolServer.none() : SchoolServer.ok(events);
        });

        s.add("get_calender_list.php", body -> {
            JsonArray events = new JsonArray();
            for (JsonObject event : sorted(s.where("calender_events", "school_id", text(body, "school_id")), "event_start_date")) {
                events.add(event(event));
            }
            return events.size() == 0 ? SchoolServer.none() : SchoolServer.ok(events);
        });

        // The app sends no school_id here; the stand-in holds one school.
        s.add("get_video_url.php", body -> {
            JsonArray videos = new JsonArray();
            for (JsonElement element : s.table("videos")) {
                JsonObject video = element.getAsJsonObject();
                JsonObject row = pick(video, "video_id", "video_title", "video_desc", "created_date");
                row.addProperty("video_url", url(s, text(video, "video_url")));
                videos.add(row);
            }
            return videos.size() == 0 ? SchoolServer.none() : SchoolServer.ok(videos);
        });

        // The guest's achievements; a guest sends no school_id, and the stand-in holds one school.
        s.add("get_achievement_list.php", body -> {
            JsonArray achievements = new JsonArray();
            for (JsonElement element : s.table("achievements")) {
                JsonObject achievement = element.getAsJsonObject();
                JsonObject row = pick(achievement, "achievement_id", "achievement_name", "achievement_desc");
                row.addProperty("achievement_image", url(s, text(achievement, "achievement_image")));
                achievements.add(row);
            }
            return achievements.size() == 0 ? SchoolServer.none() : SchoolServer.ok(achievements);
        });
    }

    /** An event as the scripts send it: a missing description or location goes as "". */
    private static JsonObject event(JsonObject event) {
        return pick(event, "calender_event_id", "school_id", "calender_event_title", "calender_event_desc",
                "created_date", "event_start_date", "event_end_date", "event_location");
    }

    /** A file name from the data as the URL the server serves it at; full URLs and "" stay as they are. */
    static String url(SchoolServer s, String name) {
        return name.isEmpty() || name.contains("://") ? name : s.host() + "files/" + name;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, text(from, key));
        }
        return row;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, final String dateKey) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparing((JsonObject row) -> text(row, dateKey)));
        return copy;
    }
}
