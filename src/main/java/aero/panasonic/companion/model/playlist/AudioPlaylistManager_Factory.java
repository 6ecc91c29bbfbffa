/*
 * Dagger Factory that builds AudioPlaylistManager from seven Providers, in the same order as the
 * manager's constructor. get() goes through provideInstance, which calls get() on every Provider
 * at that moment, so each call yields a new manager. create only stores the Providers, and
 * newAudioPlaylistManager builds a manager from values the caller already holds.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AudioPlaylistManager_Factory implements Factory<AudioPlaylistManager> {
	/**
	 * One Provider per constructor argument, each read again on every get().
	 */
	private final Provider<AudioPlaylistDao> audioPlaylistDaoProvider;
	private final Provider<Executor> backgroundExecutorProvider;
	private final Provider<AudioManager> audioManagerProvider;
	private final Provider<PairingManager> pairingManagerProvider;
	private final Provider<UiExecutor> uiExecutorProvider;
	private final Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider;
	private final Provider<RemoveAudioPlaylistRemote> removeAudioPlaylistRemoteProvider;

	public AudioPlaylistManager_Factory(
			Provider<AudioPlaylistDao> audioPlaylistDaoProvider,
			Provider<Executor> backgroundExecutorProvider,
			Provider<AudioManager> audioManagerProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<UiExecutor> uiExecutorProvider,
			Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
			Provider<RemoveAudioPlaylistRemote> removeAudioPlaylistRemoteProvider) {
		this.audioPlaylistDaoProvider = audioPlaylistDaoProvider;
		this.backgroundExecutorProvider = backgroundExecutorProvider;
		this.audioManagerProvider = audioManagerProvider;
		this.pairingManagerProvider = pairingManagerProvider;
		this.uiExecutorProvider = uiExecutorProvider;
		this.addAudioPlayListRemoteProvider = addAudioPlayListRemoteProvider;
		this.removeAudioPlaylistRemoteProvider = removeAudioPlaylistRemoteProvider;
	}

	/**
	 * Each call builds a fresh manager; this factory caches nothing.
	 */
	@Override
	public AudioPlaylistManager get() {
		return
				provideInstance(
						audioPlaylistDaoProvider,
						backgroundExecutorProvider,
						audioManagerProvider,
						pairingManagerProvider,
						uiExecutorProvider,
						addAudioPlayListRemoteProvider,
						removeAudioPlaylistRemoteProvider);
	}

	/**
	 * Each Provider's get() is called in constructor-argument order, so any work those providers
	 * do runs in that order.
	 */
	public static AudioPlaylistManager provideInstance(
			Provider<AudioPlaylistDao> audioPlaylistDaoProvider,
			Provider<Executor> backgroundExecutorProvider,
			Provider<AudioManager> audioManagerProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<UiExecutor> uiExecutorProvider,
			Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
			Provider<RemoveAudioPlaylistRemote> removeAudioPlaylistRemoteProvider) {
		return
				new AudioPlaylistManager(
						audioPlaylistDaoProvider.get(),
						backgroundExecutorProvider.get(),
						audioManagerProvider.get(),
						pairingManagerProvider.get(),
						uiExecutorProvider.get(),
						addAudioPlayListRemoteProvider.get(),
						removeAudioPlaylistRemoteProvider.get());
	}

	/**
	 * Stores the Providers without calling them; nothing is fetched until get().
	 */
	public static AudioPlaylistManager_Factory create(
			Provider<AudioPlaylistDao> audioPlaylistDaoProvider,
			Provider<Executor> backgroundExecutorProvider,
			Provider<AudioManager> audioManagerProvider,
			Provider<PairingManager> pairingManagerProvider,
			Provider<UiExecutor> uiExecutorProvider,
			Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
			Provider<RemoveAudioPlaylistRemote> removeAudioPlaylistRemoteProvider) {
		return
				new AudioPlaylistManager_Factory(
						audioPlaylistDaoProvider,
						backgroundExecutorProvider,
						audioManagerProvider,
						pairingManagerProvider,
						uiExecutorProvider,
						addAudioPlayListRemoteProvider,
						removeAudioPlaylistRemoteProvider);
	}

	/**
	 * Skips Providers altogether and passes the given instances straight to the constructor.
	 */
	public static AudioPlaylistManager newAudioPlaylistManager(
			AudioPlaylistDao audioPlaylistDao,
			Executor backgroundExecutor,
			AudioManager audioManager,
			PairingManager pairingManager,
			UiExecutor uiExecutor,
			AddAudioPlayListRemote addAudioPlayListRemote,
			RemoveAudioPlaylistRemote removeAudioPlaylistRemote) {
		return
				new AudioPlaylistManager(
						audioPlaylistDao,
						backgroundExecutor,
						audioManager,
						pairingManager,
						uiExecutor,
						addAudioPlayListRemote,
						removeAudioPlaylistRemote);
	}
}
