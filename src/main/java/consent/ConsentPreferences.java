/*
 * Opens the library's private SharedPreferences file and loads the stored set of written values
 * into memory.
 */
package consent;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ConsentPreferences {
  static final ImmutableSet CONSENT_KEYS =
      ImmutableSet.of(
          "IABTCF_TCString", "IABGPP_HDR_GppString", "IABGPP_GppSID", "IABUSPrivacy_String");
  private final Application application;
  private final SharedPreferences preferences;
  private final Set writtenValues;

  ConsentPreferences(Application application) {
    this.application = application;
    // Mode 0 is Context.MODE_PRIVATE.
    this.preferences =
        application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
    // The values are copied into a HashSet because the set returned by getStringSet must not be
    // modified; a missing key yields an empty set.
    this.writtenValues =
        new HashSet(this.preferences.getStringSet("written_values", Collections.emptySet()));
  }
}
