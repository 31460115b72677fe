/*
 * Drives the school-wide screens in Robolectric: gallery albums and their slideshow, the institute
 * directory and a teacher's details, holidays, the event calendar, event videos and the guest
 * entry. Most tests reach their screen through tomsTile, which signs a student in, taps a
 * dashboard tile and returns the intent that tile started; start then builds that activity. Lists
 * fill from the test server in the background, so each test waits on an adapter or child count
 * before it reads rows. Files the app saves are compared by length with the server's copies under
 * stubs/server/files.
 */
package com.minofen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.activity.AppGuestLoginActivity;
import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.AppSchoolAchievemnetsListActivity;
import com.minofen.activity.AppWithFacebookLoginActivity;
import com.minofen.activity.AppnoDataActivity;
import com.minofen.activity.SchoolDemoCalenderActivity;
import com.minofen.activity.SchoolDirectoryListActivity;
import com.minofen.activity.SchoolDirectroyDeatilsActivity;
import com.minofen.activity.SchoolGalleryListActivity;
import com.minofen.activity.SchoolHolidayListActivity;
import com.minofen.activity.SchoolListOfEventVideoActivity;
import com.minofen.activity.SchoolSubGalleryListActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SchoolScreensTest extends JobTest {


    @Test
    public void galleryAlbumOpensSlideshowThatSavesAndSharesAPhoto() {
        SchoolGalleryListActivity gallery = start(SchoolGalleryListActivity.class, tomsTile("Gallery", SchoolGalleryListActivity.class));
        // openAlbum waits for the album grid, taps the named album and checks that the album name
        // travels with the intent before this activity is built.
        SchoolSubGalleryListActivity album = start(SchoolSubGalleryListActivity.class, openAlbum(gallery, "Sports Day 2026"));
        RecyclerView photos = album.findViewById(R.id.recycler_view);
        // The adapter count comes first and the laid-out child count second, because the adapter
        // can hold three photos before the RecyclerView has three child views to tap.
        waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        assertTrue(shows(album, "Sports Day 2026"));

        waitUntil(() -> photos.getChildCount() == 3);
        tap(photos.getChildAt(1));
        // The slideshow is a DialogFragment added under the tag "slideshow"; its view only exists
        // once the fragment has been shown, hence the wait.
        waitUntil(() -> album.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        View slide = ((DialogFragment) album.getSupportFragmentManager().findFragmentByTag("slideshow")).getView();
        // The second child (index 1) was tapped, and the label counts from one, so it reads "2 of
        // 3".
        assertEquals("2 of 3", ((TextView) slide.findViewById(R.id.lbl_count)).getText().toString());
        ViewPager pager = slide.findViewById(R.id.viewpager);
        // The pager must have a page and a nonzero height before the picture's size is compared,
        // or both sides of the check would be zero.
        waitUntil(() -> pager.getChildCount() > 0 && pager.getHeight() > 0);
        View picture = pager.getChildAt(0).findViewById(R.id.image_preview);
        assertEquals(pager.getWidth(), picture.getWidth());      // the picture fills the slideshow
        assertEquals(pager.getHeight(), picture.getHeight());
        // One left swipe moves to the third and last photo, so save and share below act on
        // sports3.png.
        swipeLeft(pager);
        assertEquals("3 of 3", ((TextView) slide.findViewById(R.id.lbl_count)).getText().toString());

        tap(slide.findViewById(R.id.txt_save_image));
        waitUntil(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));
        // The photo is saved under the public Pictures directory in a folder named after the
        // album. Equal lengths show the whole file was written, not just a partial file.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sports Day 2026/sports3.png");
        assertEquals(new File("stubs/server/files/sports3.png").length(), saved.length());

        tap(slide.findViewById(R.id.txt_share_image));
        // Sharing starts a chooser; the send intent itself is carried inside it as EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(album).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked, so the server host in front of
        // "/files/sports3.png" can change without breaking the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/sports3.png"));
    }

    @Test
    public void albumWithNoPhotosIsAnsweredFalseAndShowsAnEmptyGrid() {
        SchoolGalleryListActivity gallery = start(SchoolGalleryListActivity.class, tomsTile("Gallery", SchoolGalleryListActivity.class));
        SchoolSubGalleryListActivity album = start(SchoolSubGalleryListActivity.class, openAlbum(gallery, "Science Fair"));
        // This is the loading dialog the album opens with. Once it closes, the same dialog must
        // still be the latest one, so the empty answer raised no further dialog.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loader.isShowing());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(loader, ShadowDialog.getLatestDialog());
    }

    @Test
    public void directorySearchOpensTeacherWhoCanBeMailedCalledAndChattedWith() {
        SchoolDirectoryListActivity directory = start(SchoolDirectoryListActivity.class, tomsTile("Institute directory", SchoolDirectoryListActivity.class));
        RecyclerView teachers = directory.findViewById(R.id.lst_teachername);
        // The directory lists two teachers before any search; the query "science" must narrow the
        // list to one.
        waitUntil(() -> teachers.getAdapter().getItemCount() == 2);
        Toolbar toolbar = directory.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false sets the text without submitting, so the list narrows from the query text
        // alone.
        search.setQuery("science", false);
        waitUntil(() -> teachers.getAdapter().getItemCount() == 1);
        tapRow(teachers, "Anna");

        // The details screen is built from the intent the directory started when the row was
        // tapped.
        SchoolDirectroyDeatilsActivity details = start(SchoolDirectroyDeatilsActivity.class, next(directory, SchoolDirectroyDeatilsActivity.class));
        waitUntil(() -> shows(details, "anna@school.test"));
        assertTrue(shows(details, "M.Sc. Physics, B.Ed."));

        tap(details.findViewById(R.id.txt_te_eamilid));
        // Tapping the email starts a mailto intent addressed to the teacher's email.
        assertEquals("mailto:anna@school.test", Shadows.shadowOf(details).getNextStartedActivity().getDataString());

        tap(details.findViewById(R.id.txt_te_mobileno));
        // Tapping the mobile number first shows an AlertDialog. Its negative button is the one
        // that leads to dialing, and the dial intent may start later, hence the wait.
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil(() -> Shadows.shadowOf(details).peekNextStartedActivity() != null);
        Intent dial = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the teacher's mobile number as the server returns it.
        assertEquals("tel:0201234502", dial.getDataString());

        tap(details.findViewById(R.id.txt_chat_teacher));
        // Chat leads to the Facebook login screen; start only has to build it for the test to
        // pass.
        start(AppWithFacebookLoginActivity.class, next(details, AppWithFacebookLoginActivity.class));
    }

    @Test
    public void holidaysListTheSchoolsHolidaysWithTheirDays() {
        SchoolHolidayListActivity holidays = start(SchoolHolidayListActivity.class, tomsTile("Holiday", SchoolHolidayListActivity.class));
        ListView list = holidays.findViewById(R.id.lst_holiday_data);
        // The wait is on laid-out rows, not the adapter, so all three holidays are on screen
        // before their texts are read.
        waitUntil(() -> list.getChildCount() == 3);
        assertTrue(shows(holidays, "Spring Break"));
        assertTrue(shows(holidays, "06-04-2026"));
        // The same three holidays are also stored locally, one row each in the holidays table.
        assertEquals(3, MyDbSource.getQueryResult("SELECT * FROM holidays").getCount());
    }

    @Test
    public void calendarStepsToAMonthAndListsItsEvents() {
        SchoolDemoCalenderActivity calendar = start(SchoolDemoCalenderActivity.class, tomsTile("Calendar", SchoolDemoCalenderActivity.class));
        Calendar now = Calendar.getInstance();
        // Months are counted as year times 12 plus month, so the difference also works across year
        // boundaries. For example, a current month one year and two months after the target gives
        // steps = 14, and Previous is tapped 14 times; a negative value taps Next instead.
        int steps = (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) - (2026 * 12 + Calendar.MARCH);
        for (int i = 0; i < Math.abs(steps); i++) {
            tapWord(calendar, steps > 0 ? "Previous" : "Next");
        }
        assertTrue(shows(calendar, "March 2026"));
        RecyclerView events = calendar.findViewById(R.id.recycler_calender_event);
        // The target month holds three events.
        waitUntil(() -> events.getAdapter().getItemCount() == 3);
        // The grid's cells are reused from month to month: March's first and last days show too.
        GridView grid = calendar.findViewById(R.id.gv_calender);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView day = grid.getChildAt(i).findViewById(R.id.date);
            // shows(day, text) only holds for a cell that is visible, so hidden cells from the
            // neighbouring months are left out of days.
            if (shows(day, day.getText().toString())) {
                days.add(day.getText().toString());
            }
        }
        // Together, days 1 to 6 and 31 cover the first row and the last day of the grid.
        for (String day : new String[] {"1", "2", "3", "4", "5", "6", "31"}) {
            assertTrue(day, days.contains(day));
        }
        assertTrue(shows(events, "Science Fair"));
        assertTrue(shows(events, "Main hall"));
        // Book Week has no end date, description or place: those rows are hidden.
        View bookWeek = row(events, "Book Week");
        assertTrue(shows(bookWeek, "Book Week"));
        assertFalse(bookWeek.findViewById(R.id.txt_ev_enddate).isShown());
        assertFalse(bookWeek.findViewById(R.id.txt_ev_desc).isShown());
        assertFalse(bookWeek.findViewById(R.id.txt_ev_address).isShown());

        // The following month has no events, so the list empties and the no-events message
        // appears.
        tapWord(calendar, "Next");
        waitUntil(() -> shows(calendar, "No events this month"));
        assertEquals(0, events.getAdapter().getItemCount());
    }

    @Test
    public void eventVideoIsDownloadedThenPlayed() {
        // Event videos are opened from a teacher account, so the dashboard here is
        // TeacherModuleListActivity.
        Intent dashboard = login("robert@school.test", "pass123", TeacherModuleListActivity.class);
        TeacherModuleListActivity teacher = start(TeacherModuleListActivity.class, dashboard);
        // The server no longer has the Sports Day file, so that download fails.
        SERVER.find("videos", "video_id", "1").addProperty("video_url", "gone.mp4");
        tapRow((GridView) teacher.findViewById(R.id.grid_menu_module), "Event videos");
        SchoolListOfEventVideoActivity videos = start(SchoolListOfEventVideoActivity.class, next(teacher, SchoolListOfEventVideoActivity.class));
        ListView list = videos.findViewById(R.id.lst_video);
        // The server returns two videos.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        tapRow(list, "Science Fair Tour");
        // The first tap on a video not yet downloaded shows this toast at once; the file and the
        // database flag only follow later, hence the two waits below.
        assertEquals("is Not Downloaded", ShadowToast.getTextOfLatestToast());
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ediniv Video/science_fair.mp4");
        long size = new File("stubs/server/files/science_fair.mp4").length();
        waitUntil(() -> video.length() == size);
        // The video counts as downloaded only once school_moment_videos marks video 2 with
        // download_video = 'Yes'; the second tap depends on that.
        waitUntil(() -> MyDbSource.getQueryResult("SELECT * FROM school_moment_videos WHERE video_id = 2 AND download_video = 'Yes'").getCount() == 1);

        tapRow(list, "Science Fair Tour");
        // With the video marked downloaded, the tap starts a player instead of a download.
        Intent play = Shadows.shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The path must be the saved file, whether the URI scheme is file or content.
        assertEquals(video.getPath(), play.getData().getPath());
        // Android 7 and later refuse a file:// address handed to another app when the target is 24 or more.
        assertTrue(!"file".equals(play.getData().getScheme()) || videos.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N);

        // A failed download says sorry and leaves the video not downloaded: a second tap downloads again.
        String sorry = videos.getString(R.string.str_sorry_try_again);
        // This video's URL was changed to gone.mp4 above, so its download fails and the sorry
        // toast appears.
        tapRow(list, "Sports Day Highlights");
        waitUntil(() -> sorry.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded toasts means only a new sorry toast can satisfy the next wait.
        // showedToast then proves the second tap started a fresh download.
        ShadowToast.reset();
        tapRow(list, "Sports Day Highlights");
        waitUntil(() -> sorry.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("is Not Downloaded"));
    }

    @Test
    public void guestOpensTheGuestScreenThenGalleryOrAchievements() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppLoginActivity.class);
        // These extras are the ones the splash passes, so the login screen behaves as if it were
        // opened at launch.
        i.putExtra("isComeFrommSplash", true);
        i.putExtra("isAddbtn", false);
        AppLoginActivity login = start(AppLoginActivity.class, i);
        tap(login.findViewById(R.id.btn_guest_login));
        AppGuestLoginActivity guest = start(AppGuestLoginActivity.class, next(login, AppGuestLoginActivity.class));

        tap(guest.findViewById(R.id.liner_gallery));
        // A guest who opens the gallery is sent to the no-data screen.
        AppnoDataActivity noData = start(AppnoDataActivity.class, next(guest, AppnoDataActivity.class));
        assertTrue(shows(noData, "No data available"));

        tap(guest.findViewById(R.id.liner_achievement));
        AppSchoolAchievemnetsListActivity achievements = start(AppSchoolAchievemnetsListActivity.class, next(guest, AppSchoolAchievemnetsListActivity.class));
        ViewPager pager = achievements.findViewById(R.id.viewpager_achievement);
        // The first achievement must load before the swipe, or the pager could have no next page
        // to move to.
        waitUntil(() -> shows(achievements, "District Football Champions"));
        swipeLeft(pager);
        waitUntil(() -> shows(pager, "State Science Olympiad"));
    }

    /** Signs tom in, taps the dashboard tile of that name and returns the intent it started. */
    private static Intent tomsTile(String name, Class<? extends Activity> screen) {
        // Each call signs in again and opens a fresh dashboard.
        StudentsModuleListActivity dashboard = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        tapRow((GridView) dashboard.findViewById(R.id.grid_menu_module), name);
        // The intent is returned rather than an activity, so each caller builds it with start and
        // its own screen type.
        return next(dashboard, screen);
    }

    /** Waits for the album grid, then taps the album of that name. */
    private static Intent openAlbum(SchoolGalleryListActivity gallery, String name) {
        RecyclerView albums = gallery.findViewById(R.id.my_recycler_view);
        // Saved albums can show first. Waiting for at least two and then settling lets the
        // server's list replace them before the tap looks for the album by name.
        waitUntil(() -> albums.getAdapter().getItemCount() >= 2);
        settle();   // the server's albums, which replace the saved ones
        tapRow(albums, name);
        Intent album = next(gallery, SchoolSubGalleryListActivity.class);
        // The album name travels in the "albumName" extra; the album test then checks that the
        // screen shows it.
        assertEquals(name, album.getStringExtra("albumName"));
        return album;
    }
}
