// Stand-in for the Google Play services OSS licenses screen
// (com.google.android.gms.oss.licenses.OssLicensesMenuActivity): a plain list of the libraries
// named in the app's raw resource "third_party_license_metadata" (one library a line, as
// "offset:length Library Name"); the list is empty when the app has no such resource.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    /** Title of the next screens opened; null keeps the default title. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readLibraryNames()));
        setContentView(list);
    }

    private List<String> readLibraryNames() {
        List<String> names = new ArrayList<>();
        int resId = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (resId == 0) {
            return names;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(resId), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int space = line.indexOf(' ');
                String name = (space >= 0 ? line.substring(space + 1) : line).trim();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        } catch (IOException e) {
            android.util.Log.e("OssLicensesMenuActivity", "Can't read the library list", e);
        }
        return names;
    }
}
