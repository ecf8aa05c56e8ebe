package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base of the app's screens, on the same AppCompat base as the others.
 */
public class BaseActivity extends AppCompatActivity {
}
