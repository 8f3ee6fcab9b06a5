/*
 * Shows today's prayer times, the last third of the night and a qibla value for a stored location
 * and calculation method, and lets the user refresh the location or pick a method. Coordinates, a
 * location name and a method name live in one private SharedPreferences file. loadSettings and
 * onResume read that file into the fields that every calculation uses. A location refresh runs
 * requestLocation, then either a permission request or the location client, then
 * onLocationReceived or onLocationError. Each of these saves coordinates, starts a background
 * reverse-geocode whose result later overwrites the saved name on the main thread, and
 * recalculates the times if a view exists.
 */
package quiz;

import app.res.ArrayIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import astronomy.CalendarDate;
import astronomy.Coordinates;

import prayertimes.CalculationMethod;
import prayertimes.PrayerTimes;
import prayertimes.PrayerTimesCalculator;

import geolocation.LocationClient;
import geolocation.LocationClientFactory;

public class PrayerSettingsFragment extends BaseFragment {
    /**
     * Name of the single preferences file, holding the keys latitude, longitude, location_name and
     * method.
     */
    private static final String PREFS_NAME = "AzanPreferences";

    private LocationClient locationClient;
    private SharedPreferences prefs;
    /**
     * Default coordinates, kept until loadSettings, onResume or a location fix replaces them; they
     * are also what gets saved when no fix is available.
     */
    private double latitude = 21.4225;
    private double longitude = 39.8262;
    /**
     * Set in onCreate from mainTabActivity, or from hostContext when that is null; the other
     * methods call requireContext() instead.
     */
    private Context context;

    /**
     * The method passed to every calculation; loadSettings replaces it from the stored name and
     * onMethodSelected replaces it from the picker.
     */
    private CalculationMethod method = CalculationMethod.presets.ummAlQura();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mainTabActivity != null) {
            context = mainTabActivity;
        } else {
            context = hostContext; 
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.prayer_settings_fragment, container, false);

        // setTitleRes is called without a null check, so mainTabActivity must already be set when
        // the view is created.
        mainTabActivity.setTitleRes(StringIds2.settings_title);

        // The same file name is used by every lazy initialisation below.
        prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A new client is made for each created view; requestLocation uses it to ask for the last
        // known fix.
        locationClient = LocationClientFactory.create(requireContext());

        // Runs before the buttons are wired, so the fields hold stored values before any click or
        // onResume uses them.
        loadSettings();

        view.findViewById(ViewIds.btn_get_location).setOnClickListener(v -> {
            // When both the GPS and network providers are off, the dialog offers the system
            // settings instead of trying for a fix.
            if (isLocationEnabled()) {
                requestLocation();
            } else {
                showLocationDialog();
            }
        });

        view.findViewById(ViewIds.btn_select_method).setOnClickListener(v -> showMethodPicker());

        return view;
    }

    /**
     * Copies the stored coordinates and method into the fields without touching any view; onResume
     * repeats the coordinate read and also updates the screen.
     */
    private void loadSettings() {
        if (prefs == null) {
            prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        Log.d("SettingsPrayersFragment", "Loading saved settings...");
        if (prefs.contains("latitude") && prefs.contains("longitude")) {
            // Values are stored as float, so they come back with about seven significant digits,
            // not the full double; both keys were checked, so the defaults passed here are not
            // returned.
            latitude = prefs.getFloat("latitude", (float)latitude);
            longitude = prefs.getFloat("longitude", (float)longitude);
            // The name is read only for the log line.
            String locationName = prefs.getString("location_name", getString(StringIds2.fallback_location_name));
            Log.d("SettingsPrayersFragment", "Loaded location: latitude=" + latitude + ", longitude=" + longitude + ", name=" + locationName);
        } else {
            Log.d("SettingsPrayersFragment", "No saved location found. Using defaults: latitude=" + latitude + ", longitude=" + longitude);
        }
        if (prefs.contains("method")) {
            String methodName = prefs.getString("method", "UMM_ALQURRA");
            // Names must match the strings written by saveMethod exactly; an unknown name falls
            // back to the ummAlQura preset.
            method = 
                "NONE".equals(methodName) ? CalculationMethod.presets.none() :
                "EGYPT_SURVEY".equals(methodName) ? CalculationMethod.presets.egyptSurvey() :
                "KARACHI_SHAF".equals(methodName) ? CalculationMethod.presets.karachiShaf() :
                "KARACHI_HANAF".equals(methodName) ? CalculationMethod.presets.karachiHanafi() :
                "NORTH_AMERICA".equals(methodName) ? CalculationMethod.presets.northAmerica() :
                "MUSLIM_LEAGUE".equals(methodName) ? CalculationMethod.presets.muslimLeague() :
                "UMM_ALQURRA".equals(methodName) ? CalculationMethod.presets.ummAlQura() :
                "FIXED_ISHAA".equals(methodName) ? CalculationMethod.presets.fixedIsha() :
                CalculationMethod.presets.ummAlQura();
            Log.d("SettingsPrayersFragment", "Loaded method: " + methodName);
        }
    }

    /**
     * Writes all three keys in one editor; apply() updates the in-memory values at once and writes
     * to disk in the background, so an immediate read already sees them.
     */
    private void saveLocation(double lat, double lon, String name) {
        if (prefs == null) {
            prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("latitude", (float) lat);
        editor.putFloat("longitude", (float) lon);
        editor.putString("location_name", name);
        editor.apply();
        Log.d("SettingsPrayersFragment", "Saved location: latitude=" + lat + ", longitude=" + lon + ", name=" + name);
    }

    private void saveMethod(CalculationMethod method) {
        if (prefs == null) {
            prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Presets are matched by reference, so a name is found only when presets returns the same
        // instance on each call; any other method is written as UMM_ALQURRA.
        String methodName = 
            method == CalculationMethod.presets.none() ? "NONE" :
            method == CalculationMethod.presets.egyptSurvey() ? "EGYPT_SURVEY" :
            method == CalculationMethod.presets.karachiShaf() ? "KARACHI_SHAF" :
            method == CalculationMethod.presets.karachiHanafi() ? "KARACHI_HANAF" :
            method == CalculationMethod.presets.northAmerica() ? "NORTH_AMERICA" :
            method == CalculationMethod.presets.muslimLeague() ? "MUSLIM_LEAGUE" :
            method == CalculationMethod.presets.ummAlQura() ? "UMM_ALQURRA" :
            method == CalculationMethod.presets.fixedIsha() ? "FIXED_ISHAA" :
            "UMM_ALQURRA";
        editor.putString("method", methodName);
        editor.apply();
        Log.d("SettingsPrayersFragment", "Saved method: " + methodName);
    }

    private void showLocationDialog() {
        // Not cancelable, so back or an outside tap does not close it; only one of the two buttons
        // does.
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(StringIds2.location_permission_title))
                .setMessage(getString(StringIds2.location_permission_message))
                .setPositiveButton(getString(StringIds2.go_to_settings), (dialog, which) -> openLocationSettings(dialog, which))
                .setNegativeButton(getString(StringIds2.cancel), (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    private void showMethodPicker() {
        // onMethodSelected maps each item's position in this array to a preset, so the array order
        // must line up with indices 0 to 7.
        String[] methods = getResources().getStringArray(ArrayIds.calculation_methods);
        // The cancel button has a null listener, so it only closes the dialog and leaves method
        // unchanged.
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(StringIds2.select_method))
                .setItems(methods, (dialog, which) -> onMethodSelected(dialog, which))
                .setNegativeButton(getString(StringIds2.cancel_selection), null)
                .show();
    }

    private void requestLocation() {
        // Either fine or coarse permission is enough to go on; only when both are missing is fine
        // location requested, under request code 1, which onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // The last known location may be null, and onLocationReceived handles that by keeping
            // the current coordinates.
            locationClient.getLastLocation()
                    .addOnSuccessListener(location -> onLocationReceived(location))
                    .addOnFailureListener(e -> onLocationError(e));
        }
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // True when at least one of these two providers is on; no other provider is considered.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void resolveLocationName(double lat, double lon) {
        // The geocoder's language follows the app_language string resource, not the device locale.
        String lang = getString(StringIds2.app_language);
        Locale currentLocale = new Locale(lang);
        Geocoder geocoder = new Geocoder(requireContext(), currentLocale);
        // The activity is captured here; the worker thread uses it both for strings and for
        // posting results back.
        Activity activity = requireActivity();
        // The lookup can go to the network, so it runs on its own thread. Results are posted with
        // runOnUiThread so the views are updated on the main thread.
        new Thread(() -> {
            try {
                // Asks for at most one address, and only that first one is used.
                List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // A missing locality and a missing country are replaced separately, so the
                    // name can mix a real city or country with the unknown text.
                    String city = address.getLocality() != null ? address.getLocality() : activity.getString(StringIds2.unknown_location);
                    String country = address.getCountryName() != null ? address.getCountryName() : activity.getString(StringIds2.unknown_location);
                    String locationName = city + "، " + country;
                    activity.runOnUiThread(() -> showLocationName(locationName, lat, lon));
                } else {
                    activity.runOnUiThread(() -> showUnknownLocation(lat, lon));
                }
            } catch (Exception e) {
                // Any exception from the lookup is logged and shown as the geocoder failure text.
                Log.e("AzanDebug", activity.getString(StringIds2.geocoder_error) + e.getMessage());
                activity.runOnUiThread(() -> showLocationError(lat, lon));
            }
        }).start();
    }

    private void updatePrayerTimes(double lat, double lon, CalculationMethod method) {

        CalendarDate today = new CalendarDate(new GregorianCalendar());

        // UTC offset in hours
        double timeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        // For example, an offset of 10800000 ms gives 3.0; the offset is taken for the current
        // instant, so any daylight saving in effect now also applies to tomorrow's calculation.
        Coordinates coordinates = new Coordinates(lat, lon, timeZone, 0);
        PrayerTimesCalculator calculator = new PrayerTimesCalculator(coordinates, method);
        PrayerTimes prayers = calculator.calculate(today);
        String qibla = calculator.getQibla(today).toString();
        
        // Day, month and year as CalendarDate reports them, with no zero padding.
        String date = today.getDay() + "/" + today.getMonth() + "/" + today.getYear();
        String fajr = prayers.fajr().toString();
        String sunrise = prayers.sunrise().toString();
        String dhuhr = prayers.dhuhr().toString();
        String asr = prayers.asr().toString();
        String maghrib = prayers.maghrib().toString();
        String isha = prayers.isha().toString();
        
        GregorianCalendar tomorrowCalendar = new GregorianCalendar();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        // Tomorrow's Fajr ends the night that starts at today's Maghrib.
        PrayerTimes tomorrowPrayers = calculator.calculate(new CalendarDate(tomorrowCalendar));

        // Relies on toString giving the hour and minute as the first two colon-separated fields;
        // parseInt throws otherwise.
        String[] fajrTimeParts = tomorrowPrayers.fajr().toString().split(":");
        int fajrHour = Integer.parseInt(fajrTimeParts[0]);
        int fajrMinute = Integer.parseInt(fajrTimeParts[1]);
        
        // The night runs from today's Maghrib to tomorrow's Fajr; its last third starts a third of
        // its length before that Fajr.
        String[] maghribTimeParts = maghrib.split(":");
        // Adding 24 hours treats Fajr as falling after midnight; Maghrib 18:00 and Fajr 04:30 give
        // (4+24-18)*60+30-0 = 630 minutes.
        int nightMinutes = (fajrHour + 24 - Integer.parseInt(maghribTimeParts[0])) * 60
                + fajrMinute - Integer.parseInt(maghribTimeParts[1]);
        Calendar lastThirdTime = new GregorianCalendar();
        lastThirdTime.set(Calendar.HOUR_OF_DAY, fajrHour);
        lastThirdTime.set(Calendar.MINUTE, fajrMinute);
        // Only hour and minute are formatted, so a roll back into the previous day does not
        // matter. For example, Maghrib 18:00 and Fajr 04:30 give 01:00.
        lastThirdTime.add(Calendar.MINUTE, -nightMinutes / 3);
        // Locale.US keeps the digits ASCII whatever the default locale is.
        String lastThird = String.format(Locale.US, "%02d:%02d", 
                                       lastThirdTime.get(Calendar.HOUR_OF_DAY), 
                                       lastThirdTime.get(Calendar.MINUTE));
        
        // Called on the main thread, as from onResume or a dialog, runOnUiThread runs the update
        // at once; called from another thread, it posts the update.
        requireActivity().runOnUiThread(() -> 
                showPrayerTimes(date, fajr, sunrise, dhuhr, asr, maghrib, isha, qibla, lastThird));
    }

    private void showPrayerTimes(String date, String fajr, String sunrise, String dhuhr, String asr, String maghrib, String isha, String qibla, String lastThird) {
        // The view may be gone by the time this runs, in which case nothing is shown.
        if (getView() != null) {
            ((TextView) getView().findViewById(ViewIds.date_text_view)).setText(date);
            ((TextView) getView().findViewById(ViewIds.fajr_time_text_view)).setText(fajr);
            ((TextView) getView().findViewById(ViewIds.sunrise_time_text_view)).setText(sunrise);
            ((TextView) getView().findViewById(ViewIds.dhuhr_time_text_view)).setText(dhuhr);
            ((TextView) getView().findViewById(ViewIds.asr_time_text_view)).setText(asr);
            ((TextView) getView().findViewById(ViewIds.maghrib_time_text_view)).setText(maghrib);
            ((TextView) getView().findViewById(ViewIds.isha_time_text_view)).setText(isha);
            ((TextView) getView().findViewById(ViewIds.qibla_time_text_view)).setText(qibla);
            
            // Only this view is null-checked; the other eight IDs must exist in the layout, or
            // setText on a missing one throws.
            TextView lastThirdTimeView = getView().findViewById(ViewIds.last_third_time_text_view);
            if (lastThirdTimeView != null) {
                lastThirdTimeView.setText(lastThird);
            }
        }
    }

    private void onLocationReceived(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.d("AzanDebug", getString(StringIds2.location_received_format, latitude, longitude));
            // The name is saved empty here. resolveLocationName later overwrites it with the
            // geocoded name or a fallback text, but only when getView() is non-null at that time.
            saveLocation(latitude, longitude, "");
        } else {
            // A null fix keeps the current coordinates, either the defaults or the last loaded
            // ones, and saves them with the unavailable name.
            Log.d("AzanDebug", getString(StringIds2.location_null));
            saveLocation(latitude, longitude, getString(StringIds2.location_unavailable_name));
        }
        // Started on every path, so the saved name is later replaced by the geocoded or fallback
        // text if a view still exists then.
        resolveLocationName(latitude, longitude);
        // Times are computed only when there is a view to show them.
        if (getView() != null) {
            updatePrayerTimes(latitude, longitude, method);
        }
    }

    private void onLocationError(Exception e) {
        // A failure takes the same path as a null fix: current coordinates and the unavailable
        // name, then geocoding and recalculation.
        Log.e("AzanDebug", getString(StringIds2.location_failed_format, e.getMessage()));
        saveLocation(latitude, longitude, getString(StringIds2.location_unavailable_name));
        resolveLocationName(latitude, longitude);
        if (getView() != null) {
            updatePrayerTimes(latitude, longitude, method);
        }
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        // Coming back from the system settings triggers onResume, which asks for a location if
        // none is stored.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onMethodSelected(DialogInterface dialog, int which) {
        // which is the item's position in the calculation_methods array; any position outside 0 to
        // 7 falls back to ummAlQura.
        method = 
            which == 0 ? CalculationMethod.presets.none() :
            which == 1 ? CalculationMethod.presets.egyptSurvey() :
            which == 2 ? CalculationMethod.presets.karachiShaf() :
            which == 3 ? CalculationMethod.presets.karachiHanafi() :
            which == 4 ? CalculationMethod.presets.northAmerica() :
            which == 5 ? CalculationMethod.presets.muslimLeague() :
            which == 6 ? CalculationMethod.presets.ummAlQura() :
            which == 7 ? CalculationMethod.presets.fixedIsha() :
            CalculationMethod.presets.ummAlQura();
        // Saved before recalculating, so the choice persists even when there is no view.
        saveMethod(method);
        if (getView() != null) {
            updatePrayerTimes(latitude, longitude, method);
        }
    }

    private void showLocationName(String name, double lat, double lon) {
        // The name is saved only when getView() is non-null, so a result arriving while it returns null
        // is dropped, not persisted.
        if (getView() != null) {
            TextView locationNameView = getView().findViewById(ViewIds.location_name_text_view);
            locationNameView.setText(name);
            saveLocation(lat, lon, name);
        }
    }

    private void showUnknownLocation(double lat, double lon) {
        if (getView() != null) {
            TextView locationNameView = getView().findViewById(ViewIds.location_name_text_view);
            // The not-found text is both shown and saved as the name, so onResume shows it again
            // later.
            locationNameView.setText(getString(StringIds2.location_not_found));
            saveLocation(lat, lon, getString(StringIds2.location_not_found));
        }
    }

    private void showLocationError(double lat, double lon) {
        if (getView() != null) {
            TextView locationNameView = getView().findViewById(ViewIds.location_name_text_view);
            // Same as showUnknownLocation, but with the geocoder failure text.
            locationNameView.setText(getString(StringIds2.geocoder_failed));
            saveLocation(lat, lon, getString(StringIds2.geocoder_failed));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested; on a grant,
        // requestLocation runs again and now passes its check.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            Log.d("AzanDebug", getString(StringIds2.permission_denied_message));
            // A denial, a cancelled request with an empty result, or another request code all fall
            // back to the current coordinates, so a location is stored and later resumes do not
            // ask again.
            saveLocation(latitude, longitude, getString(StringIds2.location_unavailable_name));
            resolveLocationName(latitude, longitude);
            if (getView() != null) {
                updatePrayerTimes(latitude, longitude, method);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // getView() returns null after this, and the null checks in the callbacks depend on that.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainTabActivity must be set here as well, since there is no null check.
        mainTabActivity.setBackVisible(true);
        // prefs is normally set in onCreateView, which runs before onResume.
        if (prefs != null) {
            Log.d("SettingsPrayersFragment", getString(StringIds2.onResume_start));
            if (prefs.contains("latitude") && prefs.contains("longitude")) {
                Log.d("SettingsPrayersFragment", getString(StringIds2.onResume_load_location));
                // Re-read on every resume, so a location saved by a callback while the fragment
                // was paused is shown.
                latitude = prefs.getFloat("latitude", (float)latitude);
                longitude = prefs.getFloat("longitude", (float)longitude);
                String locationName = prefs.getString("location_name", getString(StringIds2.fallback_location_name));
                Log.d("SettingsPrayersFragment", getString(StringIds2.onResume_loaded_values, latitude, longitude, locationName));
                if (getView() != null) {
                    TextView locationNameView = getView().findViewById(ViewIds.location_name_text_view);
                    locationNameView.setText(locationName);
                    // Recalculates with the current method field, which loadSettings or
                    // onMethodSelected set.
                    updatePrayerTimes(latitude, longitude, method);
                } else {
                    Log.e("SettingsPrayersFragment", getString(StringIds2.onResume_view_null));
                }
            } else {
                Log.d("SettingsPrayersFragment", getString(StringIds2.onResume_no_location));
                // Starts the permission and fix flow directly, with no provider check; each
                // outcome of its callbacks saves coordinates, so the next resume takes the branch
                // above.
                requestLocation();
            }
        } else {
            Log.e("SettingsPrayersFragment", getString(StringIds2.prefs_null_error));
            // Only reopens the file; nothing is loaded or shown until the next resume.
            prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only calls super; setup happens in onCreate and onCreateView.
        super.onActivityCreated(savedInstanceState);
    }
}
