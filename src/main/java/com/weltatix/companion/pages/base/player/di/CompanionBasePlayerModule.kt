/*
 * Registers the base player's dependencies with Koin: a view model, seven single-instance command
 * objects, and a MediaCommands bundle that takes those seven commands. Each constructor argument
 * is resolved through get(), so each requested type must be declared in a loaded module, or
 * creating the object fails.
 */
package com.weltatix.companion.pages.base.player.di

import com.weltatix.companion.pages.base.player.domain.MediaCommands
import com.weltatix.companion.pages.base.player.domain.SendPauseCommand
import com.weltatix.companion.pages.base.player.domain.SendPlayCommand
import com.weltatix.companion.pages.base.player.domain.SendPlayNextCommand
import com.weltatix.companion.pages.base.player.domain.SendPlayPreviousCommand
import com.weltatix.companion.pages.base.player.domain.SendSeekToCommand
import com.weltatix.companion.pages.base.player.domain.SendSetVolumeCommand
import com.weltatix.companion.pages.base.player.domain.SendStopCommand
import com.weltatix.companion.pages.base.player.viewmodel.CompanionMediaPlayerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val basePlayerModule = module {
    // viewModel ties the instance to the requesting view model owner, unlike the singletons below.
    viewModel {
        CompanionMediaPlayerViewModel(get())
    }

    // Each single is built once, on first request, and shared by every consumer, including
    // MediaCommands.
    single {
        SendPlayCommand(get())
    }

    single {
        SendPauseCommand(get())
    }

    single {
        SendStopCommand(get())
    }

    single {
        SendSeekToCommand(get())
    }

    single {
        SendSetVolumeCommand(get())
    }

    single {
        SendPlayNextCommand(get())
    }

    single {
        SendPlayPreviousCommand(get())
    }
    // Named arguments match each command to its parameter, so this order, with previous before
    // next, need not follow the constructor.
    single {
        MediaCommands(
            sendPlayCommand = get(),
            sendPauseCommand = get(),
            sendStopCommand = get(),
            sendSeekToCommand = get(),
            sendSetVolumeCommand = get(),
            sendPlayPreviousCommand = get(),
            sendPlayNextCommand = get()
        )
    }
}
