/*
 * Serialises media-queue commands onto a single background thread and finally runs the queue work
 * on the UI executor, cancelling stale work whenever the queue is replaced. Each public call wraps
 * its work in a Task, adds it to the current TaskGroup and submits it to the single-thread
 * executor; a replace first cancels the whole current group and starts a new one. Tasks check
 * cancellation when they run and again when their UI-side runnable runs, so a play or remove
 * issued before a replace is skipped if the replace arrives before it executes. The active
 * MediaQueueLauncher is swapped by the replace methods and used by the play and remove methods.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueueLauncher {
    private static final Logger LOG = LoggerFactory.getLogger(QueueLauncher.class);
    /**
     * Shared null-object launcher, used before any queue has been set and after a replace with an
     * empty URI list.
     */
    private static final MediaQueueLauncher NULL_MEDIA_LAUNCH_MANAGER =
            NullObject.create(MediaQueueLauncher.class);
    /**
     * Single-thread executor created in the constructor, so tasks start in the order they were
     * submitted and never overlap.
     */
    private final Executor taskExecutor;
    private final UiExecutor foregroundExecutor;
    private final AudioQueueLauncherFactory audioQueueLauncherFactory;
    private final MediaQueueLauncher videoLaunchManager;
    private final MediaPlayerControlListener mediaPlayerControlListener;
    /**
     * Not volatile or synchronised: written by the replace paths (on the task thread or the UI
     * executor) and read on the UI executor.
     */
    private MediaQueueLauncher mediaQueueLauncher = NULL_MEDIA_LAUNCH_MANAGER;
    /**
     * Group of tasks submitted since the last replace; a replace cancels every task in it.
     */
    private TaskGroup currentTaskGroup = new TaskGroup();

    public QueueLauncher(UiExecutor foregroundExecutor,
                         AudioQueueLauncherFactory audioQueueLauncherFactory,
                         VideoQueueLauncher videoLaunchManager,
                         MediaPlayerControlListener mediaPlayerControlListener) {
        this.foregroundExecutor = foregroundExecutor;
        this.taskExecutor = Executors.newSingleThreadExecutor();
        this.audioQueueLauncherFactory = audioQueueLauncherFactory;
        this.videoLaunchManager = videoLaunchManager;
        this.mediaPlayerControlListener = mediaPlayerControlListener;
    }

    public void replaceQueue(final List<String> mediaUris, final ErrorListener errorListener) {
        LOG.debug("replaceQueue called");
        // The delegate is chosen and loaded directly on the task thread, not handed to the UI
        // executor.
        replaceQueue(new Task() {
            @Override
            public void runIfNotCancelled() {
                LOG.debug("replaceQueue executing");
                selectDelegateAndReplaceQueue(mediaUris, errorListener);
            }
        });
    }

    public void replaceQueueWithAudio(final List<String> mediaUris, final MediaPlayerV1 mediaPlayer,
                                      final ErrorListener errorListener) {
        LOG.debug("replaceQueue called");
        replaceQueue(new Task() {
            @Override
            public void runIfNotCancelled() {
                // Cancellation is checked before this hand-off and again when the runnable runs
                // on the UI executor (executeInForeground), so a later replace skips it.
                executeInForeground(new Runnable() {
                    @Override
                    public void run() {
                        LOG.debug("replaceQueue executing");
                        // A new audio launcher is created on every replace, bound to the media
                        // player given with this call.
                        mediaQueueLauncher = audioQueueLauncherFactory.create(mediaPlayer);
                        LOG.debug("Replace Queue delegating {}", mediaUris);
                        mediaQueueLauncher.replaceQueue(mediaUris, errorListener);
                    }
                });
            }
        });
    }

    /**
     * Same path as replaceQueue(List, ErrorListener): video delegate for a non-empty list, null
     * object for an empty one.
     */
    public void replaceQueueByUris(final List<String> mediaUris, final ErrorListener errorListener) {
        LOG.debug("replaceQueueByUris called");
        replaceQueue(new Task() {
            @Override
            public void runIfNotCancelled() {
                selectDelegateAndReplaceQueue(mediaUris, errorListener);
            }
        });
    }

    private void selectDelegateAndReplaceQueue(List<String> mediaUris, ErrorListener errorListener) {
        // Example: an empty list selects the null object, while a list such as [uriA, uriB]
        // selects the video launcher and passes both URIs on to it.
        if (mediaUris.isEmpty()) {
            mediaQueueLauncher = NULL_MEDIA_LAUNCH_MANAGER;
        } else {
            LOG.debug("MediaLauncher: videoLaunchManager");
            mediaQueueLauncher = videoLaunchManager;
        }

        LOG.debug("Replace Queue delegating {}", mediaUris);
        mediaQueueLauncher.replaceQueue(mediaUris, errorListener);
    }

    // Cancels the tasks still pending for the previous queue before scheduling the new one.
    private void replaceQueue(Task task) {
        // The old group must be cancelled before it is replaced, or pending plays and removes
        // meant for the previous queue could still run against the new delegate.
        currentTaskGroup.cancel();
        currentTaskGroup = new TaskGroup();
        currentTaskGroup.addTask(task);
        taskExecutor.execute(task);
    }

    /**
     * Passes null soundtrack and subtitle through to the delegate's four-argument play.
     */
    public void play(final int index, final String categoryId) {
        play(index, categoryId, null, null);
    }

    public void play(final int index, final String categoryId, final String soundtrack, final String subtitle) {
        LOG.debug("play({}) called", index);
        Task task = new Task() {
            @Override
            public void runIfNotCancelled() {
                LOG.debug("play({}) executing", index);
                executeInForeground(new Runnable() {
                    @Override
                    public void run() {
                        // mediaQueueLauncher is read when this runnable runs, so a play uses
                        // whichever delegate was selected by the latest replace that ran before
                        // it.
                        mediaQueueLauncher.play(index, categoryId, soundtrack, subtitle);
                    }
                });
            }
        };
        // Joining the current group lets a later replace cancel this play. For example, play(3)
        // followed at once by a replace is skipped if the replace's cancel runs before the play
        // task is taken off the queue.
        currentTaskGroup.addTask(task);
        taskExecutor.execute(task);
    }

    public void play(final String mediaId, final String categoryId) {
        LOG.debug("play({}) called", mediaId);
        Task task = new Task() {
            @Override
            public void runIfNotCancelled() {
                LOG.debug("play({}) executing", mediaId);
                executeInForeground(new Runnable() {
                    @Override
                    public void run() {
                        // Resolves the item by its media id through the current delegate rather
                        // than by position.
                        mediaQueueLauncher.play(mediaId, categoryId);
                    }
                });
            }
        };
        currentTaskGroup.addTask(task);
        taskExecutor.execute(task);
    }


    public void removeQueueItemsByUri(final List<String> urisToRemove) {
        Task task = new Task() {
            @Override
            public void runIfNotCancelled() {
                executeInForeground(new Runnable() {
                    @Override
                    public void run() {
                        // The URI list is passed to the delegate as given, without a copy.
                        mediaQueueLauncher.removeItems(urisToRemove);
                    }
                });
            }
        };
        currentTaskGroup.addTask(task);
        taskExecutor.execute(task);
    }


    public void removeQueueItemByIndex(final int index) {
        Task task = new Task() {
            @Override
            public void runIfNotCancelled() {
                // The catch covers only the hand-off to the UI executor; an exception thrown by
                // removeItem itself happens later, on the UI executor, outside this block.
                try {
                    executeInForeground(new Runnable() {
                        @Override
                        public void run() {
                            mediaQueueLauncher.removeItem(index);
                        }
                    });
                } catch (Exception e) {
                    LOG.error("Failed to remove item from playlist", e);
                }
            }
        };
        currentTaskGroup.addTask(task);
        taskExecutor.execute(task);
    }

    /**
     * Contract that QueueLauncher drives; the audio launcher, the injected video launcher and the
     * null object fill this role.
     */
    public interface MediaQueueLauncher {
        void replaceQueue(List<String> mediaUris, ErrorListener errorListener);

        void play(String uri, String categoryId);

        void play(int index, String categoryId);

        void play(int index, String categoryId, String soundtrack, String subtitle);

        void removeItems(List<String> urisToRemove);

        void removeItem(int index);
    }


    /**
     * Inner (non-static) class so executeInForeground can reach the enclosing launcher's UI
     * executor.
     */
    public abstract class Task implements Runnable {
        /**
         * Volatile because cancel() runs on the caller's thread while the flag is read on the task
         * thread and on the UI executor.
         */
        public volatile boolean isCancelled;

        public void cancel() {
            isCancelled = true;
        }

        @Override
        public final void run() {
            // A task cancelled before it reaches the front of the executor's queue does nothing.
            if (!isCancelled) {
                runIfNotCancelled();
            }
        }

        public abstract void runIfNotCancelled();

        /**
         * Hands the runnable to the UI executor, where it is skipped if this task has been
         * cancelled by then.
         */
        protected final void executeInForeground(final Runnable runnable) {
            foregroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!isCancelled) {
                        runnable.run();
                    }
                }
            });
        }
    }


    /**
     * Collects the tasks submitted since the last replace so one call can cancel them all.
     */
    public class TaskGroup {
        /**
         * Tasks are never removed; the list is dropped as a whole when replaceQueue installs a new
         * group.
         */
        private List<Task> tasks = new ArrayList<>();

        /**
         * Private, so only the enclosing QueueLauncher creates groups.
         */
        private TaskGroup() {}

        public void cancel() {
            for (Task task : tasks) {
                task.cancel();
            }
        }

        public void addTask(Task task) {
            tasks.add(task);
        }
    }

}
