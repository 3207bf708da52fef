package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** An activity with no additions. */
public class PlainActivity extends AppCompatActivity {
}
