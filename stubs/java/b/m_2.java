// Stand-in for a shrunk library name: AppCompat's AppCompatActivity (androidx.appcompat, served), under the name the screens use.
package b;

import androidx.appcompat.app.AppCompatActivity;

public class m_2 extends AppCompatActivity {
}
