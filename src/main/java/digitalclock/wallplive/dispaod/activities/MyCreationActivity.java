package digitalclock.wallplive.dispaod.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WatchFaceAdapter;
import app.media.callbacks.ActivityResultAdapter;

import com.google.android.material.textview.MaterialTextView;

import compat.InsetsControllerApi30;
import compat.LegacyInsetsController;

import contracts.PickContract;

import core.ActionBarCompat;

import coroutines.DispatcherHolder;

import digitalclock.wallplive.dispaod.R;

import dispatch.Owner;

import app.handlers.IndexedHolder;
import app.handlers.MyCreationListUpdate;

import insets.InsetsController;

import java.util.ArrayList;

import receivers.ActivityRef;

import results.ActivityLauncher;

import scheduling.SchedulerDispatcher;

import app.support.NullChecks;

import views.DecorViewHolder;

/**
 * Screen that shows items in a grid. The list is filled by a job launched on the main dispatcher,
 * not inline in onCreate.
 */
public final class MyCreationActivity extends ActivityRef implements View.OnClickListener {

    // define the required global variables like image path, array list, adapter object and other
    public final String previewFolderName = "mypreview";
    /**
     * Empty until onCreate sets it to the app files directory plus "/" and previewFolderName, e.g.
     * "<filesDir>/mypreview".
     */
    public String previewPath = "";
    public ArrayList items = new ArrayList();

    public ActivityLauncher resultLauncher;
    public WatchFaceAdapter adapter;
    public int currentPage;

    // create type-safe object for the view binding for the UI elements access
    public d_2 binding;
    public static final int DEFAULT_POSITION = 0;


    @Override
    public void onClick(View view) {
        // Throws if the click arrives with a null view.
        NullChecks.checkNotNull(view);


        // Only the back button is handled here; clicks from any other view are ignored.
        if(view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);         // initialize the super class

        // check is not null the actionBar
        ActionBarCompat actionbar = getActionBarCompat();
        // The action bar can be absent, so it is hidden only when one exists.
        if (actionbar != null) {
            actionbar.hide();
        }

        // configure the system bars
        Window insetsBuild = this.getWindow();
        View decor =  this.getWindow().getDecorView();
        DecorViewHolder decorViewCallback = new DecorViewHolder(9, decor);

        InsetsController controller;

        // Window.getInsetsController exists only from API 30, so older devices must take the
        // legacy controller path.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(insetsBuild.getInsetsController(), decorViewCallback);    // initialize the API for 30+ devices
            controllerApi30.window = insetsBuild;
            controller = controllerApi30;
        } else {
            controller = new LegacyInsetsController(insetsBuild, decorViewCallback);
        }

        // The bars are hidden before setContentView, so the screen opens full screen.
        controller.hideSystemBars();
        controller.applyBarsBehavior();


        // After that update the layout and create the binding object
        View root = getLayoutInflater().inflate(R.layout.activity_my_creation, null, false);
        // missingId always names the view currently being looked up. If a lookup returns null, the
        // exception at the end reports that view as missing.
        int missingId = R.id.appbar;
        FrameLayout appbar = (FrameLayout) r0_2.f(R.id.appbar, root);
        if (appbar != null) {
            missingId = R.id.data_not_found;
            ConstraintLayout dataNotFound = (ConstraintLayout) r0_2.f(R.id.data_not_found, root);
            if (dataNotFound != null) {
                missingId = R.id.iv_back;
                ImageView backButton = (ImageView) r0_2.f(R.id.iv_back, root);
                if (backButton != null) {
                    missingId = R.id.logo_maker;
                    TextView title = (TextView) r0_2.f(R.id.logo_maker, root);
                    if (title != null) {
                        missingId = R.id.materialTextView;
                        MaterialTextView materialTextView = (MaterialTextView) r0_2.f(R.id.materialTextView, root);
                        if (materialTextView != null) {
                            missingId = R.id.preview_overlay_progress_bar;
                            ProgressBar progressBar = (ProgressBar) r0_2.f(R.id.preview_overlay_progress_bar, root);
                            if (progressBar != null) {
                                missingId = R.id.rv_mycreation;
                                RecyclerView recyclerView = (RecyclerView) r0_2.f(R.id.rv_mycreation, root);
                                if (recyclerView != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    this.binding = new d_2(rootLayout, appbar, dataNotFound, backButton, title,
                                            materialTextView, progressBar, recyclerView);
                                    setContentView(rootLayout);

                                    // set the files path
                                    this.previewPath = this.getFilesDir().getAbsolutePath() + '/' + this.previewFolderName;

                                    // set the things on the RecyclerView like layout manager, adapter and data
                                    GridLayoutManager lm = new GridLayoutManager();  // set the layout manager
                                    // The binding was assigned just above, so this check and the
                                    // two like it below pass on this path.
                                    d_2 binding = this.binding;

                                    if (binding == null) {
                                        NullChecks.throwUninitialized("binding");
                                    }

                                    ((RecyclerView) binding.h).setLayoutManager(lm);

                                    WatchFaceAdapter adapter = new WatchFaceAdapter(this, false, new IndexedHolder(this,1));     // update the adapter
                                    this.adapter = adapter;
                                    d_2 binding1 = this.binding;

                                    // set the adapter to the list
                                    if (binding1 == null) {
                                        NullChecks.throwUninitialized("binding");
                                    }

                                    ((RecyclerView) binding1.h).setAdapter(adapter);

                                    // launch the list update on the main dispatcher
                                    SchedulerDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                                    // The list is loaded asynchronously, so the adapter starts
                                    // empty and fills in once MyCreationListUpdate runs.
                                    com.bumptech.glide.d_2.x(com.bumptech.glide.d_2.c(Owner.mainDispatcher), null, 0,
                                            new MyCreationListUpdate(this,null), 3);

                                    // When user click on the back button then close the activity
                                    d_2 binding2 = this.binding;
                                    if (binding2 == null) {
                                        NullChecks.throwUninitialized("binding");
                                    }

                                    ((ImageView) binding2.d).setOnClickListener(this);


                                    // The result launcher is registered inside onCreate, before
                                    // the activity starts; keep the registration at this stage.
                                    PickContract pickContract = new PickContract();
                                    this.resultLauncher = (ActivityLauncher) this.registerForResult(pickContract, new ActivityResultAdapter(this,18));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName returns the full
        // "package:id/name" form.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
