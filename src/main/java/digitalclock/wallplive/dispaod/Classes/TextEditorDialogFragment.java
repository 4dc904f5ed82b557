/*
 * show() puts the starting text in the fragment arguments and shows the dialog under TAG;
 * onViewCreated reads it back, fills the field and focuses it, and onStart stretches the window to
 * full screen with the keyboard open. Both done views hide the keyboard, dismiss, and then pass
 * the field's text to the listener set through setOnTextEditorListener; the close button only
 * dismisses.
 */
package digitalclock.wallplive.dispaod.Classes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import digitalclock.wallplive.dispaod.databinding.DialogAddtextBinding;

/** Full-screen dialog to type the clock's label; done hands the text to the listener. */
public class TextEditorDialogFragment extends DialogFragment {
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";

    private DialogAddtextBinding binding;
    private TextEditor textEditor;

    public interface TextEditor {
        void onDone(String inputText);
    }

    /**
     * The text rides in the arguments, so it comes back if the fragment is recreated; the listener
     * is only a field and is not restored.
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity, @Nullable String inputText) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by then; without it the window
            // keeps its normal dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAddtextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String inputText = requireArguments().getString(EXTRA_INPUT_TEXT);
        if (inputText != null) {
            binding.addTextEditText.setText(inputText);
            // Puts the cursor at the end, for example after the third character of "abc".
            binding.addTextEditText.setSelection(inputText.length());
        }
        binding.addTextEditText.requestFocus();
        View.OnClickListener done = v -> {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token; the listener then gets the text, even an empty
            // string, and nothing happens when no listener was set.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dismiss();
            if (textEditor != null) {
                textEditor.onDone(binding.addTextEditText.getText().toString());
            }
        };
        binding.addTextDoneTv.setOnClickListener(done);
        binding.cardviewDone.setOnClickListener(done);
        binding.closedialog.setOnClickListener(v -> dismiss());
    }
}
