package com.zaltelin.centralbankupi;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the UPI app's screens (SSA, RHA, DBC).
 */
public class MIA extends AppCompatActivity {
}
