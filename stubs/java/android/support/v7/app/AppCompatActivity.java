// Stand-in for the support library's AppCompatActivity, so rxlifecycle2-components' RxAppCompatActivity runs on AndroidX.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
