package app.viewbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.view.component.ObsalixTextView;

/** Binding of poll_progress_answer_view: an answer's share of the votes, as text and as a bar. */
public final class PollAnswerRow implements ViewBinding {
    public final ConstraintLayout root;
    public final ObsalixTextView percentage;
    public final ProgressBar progress;

    public PollAnswerRow(ConstraintLayout root, ObsalixTextView percentage, ProgressBar progress) {
        this.root = root;
        this.percentage = percentage;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
