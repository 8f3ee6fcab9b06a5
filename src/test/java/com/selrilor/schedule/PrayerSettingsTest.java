/*
 * Tests the prayer settings screen reached from Home's method icon. It covers reading the device
 * location, saving it with the chosen calculation method to the AzanPreferences file, showing the
 * day's times, the place-name lookup, the location-off dialog and the permission request. Location
 * comes from a shadow LocationManager whose last known GPS fix is set by setDeviceLocation, and
 * the application's granted permissions decide whether the screen may read it. Expected times are
 * recomputed with today, and HomeTest reuses today and azan, so both test classes depend on them.
 */
package com.selrilor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.res.ViewIds;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import astronomy.CalendarDate;
import astronomy.Coordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import prayertimes.CalculationMethod;
import prayertimes.PrayerTimes;
import prayertimes.PrayerTimesCalculator;

import quiz.PrayerSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class PrayerSettingsTest {
    /**
     * Set again before each test; Robolectric gives every test a fresh application, so the
     * location manager's shadow state does not carry over.
     */
    private Application application;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Prayer settings as Home's method icon opens it. */
    static MainTabActivity openSettings() {
        MainTabActivity main = AppFlow.mainScreen();
        // Fails at once if the icon did not put the settings fragment into the main container.
        AppFlow.click(main, ViewIds.btn_prayer_method);
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof PrayerSettingsFragment);
        return main;
    }

    static PrayerTimes today(double lat, double lon, CalculationMethod method) {
        // The default zone's offset at this instant, in hours: for example, 10800000 ms for UTC+3
        // gives 3.0; taking the offset at the current time follows daylight saving.
        double offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        // Elevation is 0 and the date is today in the default zone, so the expected times hold
        // only for the day the test runs.
        return new PrayerTimesCalculator(new Coordinates(lat, lon, offset, 0), method)
                .calculate(new CalendarDate(new GregorianCalendar()));
    }

    static SharedPreferences azan() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AzanPreferences", Context.MODE_PRIVATE);
    }

    private void setDeviceLocation(double lat, double lon) {
        // Enables GPS and sets its last known fix, stamped with the current time, so a read of the
        // GPS provider returns these coordinates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static String text(MainTabActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The place name once the lookup's thread has posted its result and the main looper ran it. */
    private static String shownName(MainTabActivity main, String expected) throws InterruptedException {
        // Polls for up to 200 × 25 ms = 5 s; sleeping lets the lookup's thread post, and idling
        // runs the posted result. The text is returned either way, so a timeout shows up as an
        // assertion mismatch rather than a hang.
        for (int i = 0; i < 200 && !expected.equals(text(main, ViewIds.location_name_text_view)); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return text(main, ViewIds.location_name_text_view);
    }

    @Test
    public void locationAndMethodAreSavedAndTheDaysTimesShown() throws InterruptedException {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setDeviceLocation(51.5074, -0.1278);
        MainTabActivity main = openSettings();

        AppFlow.click(main, ViewIds.btn_get_location);
        // Coordinates are stored as floats, hence the 1e-4 tolerance.
        assertEquals(51.5074f, azan().getFloat("latitude", 0), 1e-4);
        assertEquals(-0.1278f, azan().getFloat("longitude", 0), 1e-4);
        // Umm al-Qura is the method when none has been saved.
        PrayerTimes london = today(51.5074, -0.1278, CalculationMethod.presets.ummAlQura());
        assertEquals(london.fajr().toString(), text(main, ViewIds.fajr_time_text_view));
        assertEquals(london.maghrib().toString(), text(main, ViewIds.maghrib_time_text_view));
        // Only the unit is checked for the qibla direction.
        assertTrue(text(main, ViewIds.qibla_time_text_view).endsWith("°"));
        // no geocoder result here: the place is "not found"
        String notFound = main.getString(app.res.StringIds2.location_not_found);
        assertEquals(notFound, shownName(main, notFound));

        AppFlow.click(main, ViewIds.btn_select_method);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker lists eight methods; position 1 is the Egyptian survey, saved as
        // EGYPT_SURVEY.
        assertEquals(8, picker.getListView().getAdapter().getCount());
        picker.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("EGYPT_SURVEY", azan().getString("method", null));
        assertEquals(today(51.5074, -0.1278, CalculationMethod.presets.egyptSurvey()).fajr().toString(),
                text(main, ViewIds.fajr_time_text_view));

        // back on Home, its times are the new place's with the new method
        AppFlow.click(main, ViewIds.back_area);
        // Float literals mirror the floats stored in preferences, so Home's times are recomputed
        // from the same rounded coordinates.
        PrayerTimes home = today(51.5074f, -0.1278f, CalculationMethod.presets.egyptSurvey());
        assertEquals(home.fajr().toString(), text(main, ViewIds.home_fajr_time));
        assertEquals(home.isha().toString(), text(main, ViewIds.home_isha_time));
    }

    @Test
    public void placeNameIsLookedUpOffTheMainThread() throws InterruptedException {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setDeviceLocation(51.5074, -0.1278);
        // A saved place with a name, committed before the screen opens, is shown as it is when the
        // screen opens.
        azan().edit().putFloat("latitude", 30.0444f).putFloat("longitude", 31.2357f)
                .putString("location_name", "Cairo").commit();
        MainTabActivity main = openSettings();
        assertEquals("Cairo", text(main, ViewIds.location_name_text_view));
        // Calls performClick alone, with no looper idling, so nothing the lookup posts can have
        // run yet.
        main.findViewById(ViewIds.btn_get_location).performClick();
        // the click returns before the lookup's result is shown
        assertEquals("Cairo", text(main, ViewIds.location_name_text_view));
        String notFound = main.getString(app.res.StringIds2.location_not_found);
        assertEquals(notFound, shownName(main, notFound));
        // The not-found name is also written over the saved one.
        assertEquals(notFound, azan().getString("location_name", null));
    }

    @Test
    public void eachPickerEntrySavesItsMethodAndShowsItsTimes() {
        // names and methods follow the picker's order: entry i must save names[i] and show the
        // times of methods[i].
        String[] names = {"NONE", "EGYPT_SURVEY", "KARACHI_SHAF", "KARACHI_HANAF", "NORTH_AMERICA",
                "MUSLIM_LEAGUE", "UMM_ALQURRA", "FIXED_ISHAA"};
        CalculationMethod.Presets p = CalculationMethod.presets;
        CalculationMethod[] methods = {p.none(), p.egyptSurvey(), p.karachiShaf(), p.karachiHanafi(),
                p.northAmerica(), p.muslimLeague(), p.ummAlQura(), p.fixedIsha()};
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setDeviceLocation(21.4225, 39.8262);
        MainTabActivity main = openSettings();
        for (int i = 0; i < names.length; i++) {
            AppFlow.click(main, ViewIds.btn_select_method);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
            ShadowLooper.idleMainLooper();
            assertEquals(names[i], azan().getString("method", null));
            PrayerTimes t = today(21.4225, 39.8262, methods[i]);
            // Three times are joined into one string, so a single failure message shows all of
            // them.
            assertEquals(t.fajr() + " " + t.asr() + " " + t.isha(), text(main, ViewIds.fajr_time_text_view) + " "
                    + text(main, ViewIds.asr_time_text_view) + " " + text(main, ViewIds.isha_time_text_view));
        }
    }

    @Test
    public void locationOffOpensTheDialogToLocationSettings() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both the GPS and network providers off, asking for the location must open a dialog
        // instead of reading a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainTabActivity main = openSettings();
        AppFlow.click(main, ViewIds.btn_get_location);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button must lead to the system location settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionIsAskedByTheFragmentWhichGetsTheAnswer() {
        // A fix is present but the permission is not granted and no place is saved, so opening the
        // screen must request fine location.
        setDeviceLocation(30.0444, 31.2357);
        MainTabActivity main = openSettings();
        // no saved location and no permission: opening asks for it
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grants the permission and delivers the result with the request's own code, as the system
        // would; the screen then reads the fix, saves it and shows times with the default method.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(30.0444f, azan().getFloat("latitude", 0), 1e-4);
        assertEquals(today(30.0444, 31.2357, CalculationMethod.presets.ummAlQura()).isha().toString(),
                text(main, ViewIds.isha_time_text_view));
    }
}
