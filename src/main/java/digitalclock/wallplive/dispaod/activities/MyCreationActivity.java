/*
 * Shows the user's saved creations in a two-column grid. onCreate hides the action and system
 * bars, inflates the layout and looks up each required view in a fixed order, throwing if any is
 * absent. Only when all are found does it build the binding, set the content, point previewPath at
 * the mypreview folder under the app's files directory, attach a WatchFaceAdapter and start
 * MyCreationListUpdateKt.launchCreationListUpdate. loadCreations reads previewPath to refill
 * items, so it needs onCreate to have set that path first. The back icon routes through onClick to
 * onBackPressed, and the result launcher is registered last.
 */
package digitalclock.wallplive.dispaod.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WatchFaceAdapter;
import app.media.callbacks.ActivityResultAdapter;

import com.google.android.material.textview.MaterialTextView;

import digitalclock.wallplive.dispaod.R;

import app.handlers.IndexedHolder;
import app.handlers.MyCreationListUpdateKt;
import app.support.AppUtils;

import databinding.ActivityMyCreationBinding;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;


public final class MyCreationActivity extends AppCompatActivity implements View.OnClickListener {

    // define the required global variables like image path, array list, adapter object and other
    public final String previewFolderName = "mypreview";
    /**
     * Empty until onCreate builds it; loadCreations uses it as the folder to list.
     */
    public String previewPath = "";
    /**
     * Raw list of paths from AppUtils.listFilesInDirectory; loadCreations assigns a new instance
     * on each call rather than refilling this one.
     */
    public ArrayList items = new ArrayList();

    /**
     * AndroidX requires registerForActivityResult to be called before the activity is started,
     * which is why the registration sits in onCreate and cannot move to a later callback.
     */
    public ActivityResultLauncher resultLauncher;
    public WatchFaceAdapter adapter;
    public int currentPage;

    // create type-safe object for the view binding for the UI elements access
    public ActivityMyCreationBinding binding;
    public static final int DEFAULT_POSITION = 0;


    /**
     * Rebuilds items from the creation folders under previewPath (all of them, newest first). The
     * old list is emptied in place before being replaced, so anything still holding the previous
     * list sees it empty.
     */
    public final void loadCreations() {
        this.items.clear();
        ArrayList filePaths = AppUtils.listFilesInDirectory(this.previewPath, false);
        // The ArrayList copy constructor makes items a separate list from the one the helper
        // returned, so later changes to either do not affect the other.
        this.items = new ArrayList(filePaths);
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if a null view is passed; the framework passes the clicked
        // view.
        Intrinsics.checkNotNull(view);


        // Only the back icon registers this listener in onCreate, so any other id falls through
        // with no action.
        if(view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);         // initialize the super class

        // check is not null the actionBar
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.hide();
        }

        // configure the system bars
        Window insetsBuild = this.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(insetsBuild, insetsBuild.getDecorView());
        // Hides both status and navigation bars; with the behavior set next, a swipe shows them
        // briefly before they hide again.
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);


        // After that update the layout and create the binding object
        View root = getLayoutInflater().inflate(R.layout.activity_my_creation, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end
        // names the first absent view. For example, if appbar and data_not_found exist but iv_back
        // does not, the chain stops with missingId set to iv_back.
        int missingId = R.id.appbar;
        FrameLayout appbar = (FrameLayout) ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbar != null) {
            missingId = R.id.data_not_found;
            ConstraintLayout dataNotFound = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.data_not_found);
            if (dataNotFound != null) {
                missingId = R.id.iv_back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
                if (backButton != null) {
                    missingId = R.id.logo_maker;
                    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.logo_maker);
                    if (title != null) {
                        missingId = R.id.materialTextView;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.materialTextView);
                        if (materialTextView != null) {
                            missingId = R.id.preview_overlay_progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.preview_overlay_progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.rv_mycreation;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_mycreation);
                                if (recyclerView != null) {
                                    // The layout's root must be a ConstraintLayout or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    this.binding = new ActivityMyCreationBinding(rootLayout, appbar, dataNotFound, backButton, title,
                                            materialTextView, progressBar, recyclerView);
                                    setContentView(rootLayout);

                                    // set the files path
                                    this.previewPath = this.getFilesDir().getAbsolutePath() + '/' + this.previewFolderName;

                                    // set the things on the RecyclerView like layout manager, adapter and data
                                    GridLayoutManager lm = new GridLayoutManager(this, 2);  // set the layout manager
                                    ActivityMyCreationBinding binding = this.binding;

                                    // binding was assigned just above, so this check passes;
                                    // Intrinsics throws UninitializedPropertyAccessException only
                                    // when it is null.
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    ((RecyclerView) binding.recyclerView).setLayoutManager(lm);

                                    // The adapter is stored in the field and attached to the list
                                    // before launchCreationListUpdate receives this activity, so
                                    // both are already set when that call starts.
                                    WatchFaceAdapter adapter = new WatchFaceAdapter(this, false, new IndexedHolder(this,1));     // update the adapter
                                    this.adapter = adapter;
                                    ActivityMyCreationBinding binding1 = this.binding;

                                    // set the adapter to the list
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    ((RecyclerView) binding1.recyclerView).setAdapter(adapter);

                                    // launch the list update on the main dispatcher
                                    // The list is loaded asynchronously, so the adapter starts
                                    // empty and fills in once MyCreationListUpdate runs.
                                    MyCreationListUpdateKt.launchCreationListUpdate(this);

                                    // When user click on the back button then close the activity
                                    ActivityMyCreationBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    ((ImageView) binding2.backButton).setOnClickListener(this);


                                    // Registered last, after every view and the adapter are in
                                    // place; the ActivityResultAdapter receives this activity.
                                    this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultAdapter(this,18));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, so a missing iv_back
        // yields a message ending in id/iv_back.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
