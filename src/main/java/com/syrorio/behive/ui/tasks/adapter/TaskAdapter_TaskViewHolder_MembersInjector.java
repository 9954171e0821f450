/*
 * Fills the two injected manager fields of a task row holder. injectMembers takes one value from
 * each provider, badge manager first, then location list manager. The static inject methods each
 * write a single field directly, so a caller that already holds a manager can set it without a
 * provider. The providers are fixed at construction and asked again on every injectMembers call.
 */
package com.syrorio.behive.ui.tasks.adapter;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.task.TaskLocationListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskAdapter_TaskViewHolder_MembersInjector implements MembersInjector<TaskAdapter.TaskViewHolder> {
  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  public TaskAdapter_TaskViewHolder_MembersInjector(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider) {
    this.badgesManagerProvider = badgesManagerProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
  }

  public static MembersInjector<TaskAdapter.TaskViewHolder> create(
      Provider<BadgesManager> badgesManagerProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider) {
    return new TaskAdapter_TaskViewHolder_MembersInjector(
        badgesManagerProvider, taskLocationListManagerProvider);
  }

  @Override
  public void injectMembers(TaskAdapter.TaskViewHolder instance) {
    // Calls get() once per holder; whether holders end up sharing one manager depends on how the
    // provider is scoped.
    injectBadgesManager(instance, badgesManagerProvider.get());
    injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is allowed only because this class is in the
   * holder's package.
   */
  public static void injectBadgesManager(
      TaskAdapter.TaskViewHolder instance, BadgesManager badgesManager) {
    instance.badgesManager = badgesManager;
  }

  public static void injectTaskLocationListManager(
      TaskAdapter.TaskViewHolder instance, TaskLocationListManager taskLocationListManager) {
    instance.taskLocationListManager = taskLocationListManager;
  }
}
