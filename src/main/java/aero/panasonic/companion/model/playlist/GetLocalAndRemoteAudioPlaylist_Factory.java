/*
 * Dagger Factory producing GetLocalAndRemoteAudioPlaylist from five Providers: a MediaDao, the
 * PairingManager, an Android Context, the AudioPlaylistManager and a background Executor. get()
 * goes through provideInstance, which reads each Provider when called. Each get() therefore
 * constructs a new object from whatever instances the Providers return at that moment. create only
 * stores the Providers, while newGetLocalAndRemoteAudioPlaylist takes ready values directly.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GetLocalAndRemoteAudioPlaylist_Factory implements
		Factory<GetLocalAndRemoteAudioPlaylist> {
	/**
	 * One Provider per constructor argument, kept in constructor order.
	 */
	private final Provider<MediaDao> mediaDaoProvider;
	private final Provider<PairingManager> pairingManagerProvider;
	private final Provider<Context> contextProvider;
	private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;
	private final Provider<Executor> backgroundExecutorProvider;

	public GetLocalAndRemoteAudioPlaylist_Factory(
			Provider<MediaDao> mediaDaoProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<Context> contextProvider,
			Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
			Provider<Executor> backgroundExecutorProvider) {
		this.mediaDaoProvider = mediaDaoProvider;
		this.pairingManagerProvider = pairingManagerProvider;
		this.contextProvider = contextProvider;
		this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
		this.backgroundExecutorProvider = backgroundExecutorProvider;
	}

	/**
	 * Builds a new instance on every call; nothing is cached here.
	 */
	@Override
	public GetLocalAndRemoteAudioPlaylist get() {
		return
				provideInstance(
						mediaDaoProvider,
						pairingManagerProvider,
						contextProvider,
						audioPlaylistManagerProvider,
						backgroundExecutorProvider);
	}

	/**
	 * Each Provider is read in argument order, exactly once per instance built.
	 */
	public static GetLocalAndRemoteAudioPlaylist provideInstance(
			Provider<MediaDao> mediaDaoProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<Context> contextProvider,
			Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
			Provider<Executor> backgroundExecutorProvider) {
		return
				new GetLocalAndRemoteAudioPlaylist(
						mediaDaoProvider.get(),
						pairingManagerProvider.get(),
						contextProvider.get(),
						audioPlaylistManagerProvider.get(),
						backgroundExecutorProvider.get());
	}

	/**
	 * Wraps the Providers only; no dependency is resolved until get().
	 */
	public static GetLocalAndRemoteAudioPlaylist_Factory create(
			Provider<MediaDao> mediaDaoProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<Context> contextProvider,
			Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
			Provider<Executor> backgroundExecutorProvider) {
		return
				new GetLocalAndRemoteAudioPlaylist_Factory(
						mediaDaoProvider,
						pairingManagerProvider,
						contextProvider,
						audioPlaylistManagerProvider,
						backgroundExecutorProvider);
	}

	/**
	 * Takes the dependencies directly instead of through Providers.
	 */
	public static GetLocalAndRemoteAudioPlaylist newGetLocalAndRemoteAudioPlaylist(
			MediaDao mediaDao,
			PairingManager pairingManager,
			Context context,
			AudioPlaylistManager audioPlaylistManager,
			Executor backgroundExecutor) {
		return
				new GetLocalAndRemoteAudioPlaylist(
						mediaDao,
						pairingManager,
						context,
						audioPlaylistManager,
						backgroundExecutor);
	}
}
