// Stand-in for androidx.appcompat's AppCompatActivity, which Maven can't put on a class path here:
// a plain Activity already holds every member that Yescall calls.
package androidx.appcompat.app;

/**
 * Unlike AppCompat's class, this adds nothing to Activity, so there is no support action bar.
 */
public class AppCompatActivity extends android.app.Activity {
}
