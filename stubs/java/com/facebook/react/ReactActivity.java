// Stand-in for React Native's ReactActivity (react-native's runtime needs native libraries that do
// not load on this JVM): runs no JavaScript; it shows the name of the page (main component) the
// activity asks for, and back goes straight to the activity's default handling.
package com.facebook.react;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    private final ReactInstanceManager reactInstanceManager = new ReactInstanceManager();

    protected abstract String getMainComponentName();

    protected ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getMainComponentName());
        setContentView(page);
    }
}
