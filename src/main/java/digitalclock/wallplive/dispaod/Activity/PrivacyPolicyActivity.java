/*
 * Shows the privacy policy HTML bundled in the app assets, in a WebView with JavaScript enabled.
 * The on-screen back button calls onBackPressed, which keeps the default behaviour of closing this
 * screen.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import digitalclock.wallplive.dispaod.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.privacypolicyweb.getSettings().setJavaScriptEnabled(true);
        binding.privacypolicyweb.loadUrl("file:///android_asset/privacypolicy.html");
        binding.backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
