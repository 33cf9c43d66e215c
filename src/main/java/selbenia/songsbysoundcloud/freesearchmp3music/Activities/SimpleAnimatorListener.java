package selbenia.songsbysoundcloud.freesearchmp3music.Activities;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that does nothing of its own; subclasses override the events they need.
 */
class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
