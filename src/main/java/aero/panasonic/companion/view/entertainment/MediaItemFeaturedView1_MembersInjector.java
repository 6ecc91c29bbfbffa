/*
 * Implements Dagger's MembersInjector for MediaItemFeaturedView1. It takes a
 * LanguageControlManager from the provider on each injectMembers call and writes it into the
 * view's public field, so injection only needs that field to be public.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.view.appinfo.LanguageControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaItemFeaturedView1_MembersInjector
    implements MembersInjector<MediaItemFeaturedView1> {
  private final Provider<LanguageControlManager> languageControlManagerProvider;

  public MediaItemFeaturedView1_MembersInjector(
      Provider<LanguageControlManager> languageControlManagerProvider) {
    this.languageControlManagerProvider = languageControlManagerProvider;
  }

  public static MembersInjector<MediaItemFeaturedView1> create(
      Provider<LanguageControlManager> languageControlManagerProvider) {
    return new MediaItemFeaturedView1_MembersInjector(languageControlManagerProvider);
  }

  @Override
  public void injectMembers(MediaItemFeaturedView1 instance) {
    // The provider's get is called once per injected view, so the provider decides whether views
    // share one manager or each get their own.
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
  }

  public static void injectLanguageControlManager(MediaItemFeaturedView1 instance,
      LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }
}
