// Stand-in for the Android support library's appcompat-v7: the activity base class that uCrop's UCropActivity extends.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
