/*
 * Probes whether the air server answers, off the calling thread, and hands the result back through
 * a Handler. run() builds a request path with decodeString and passes it, with the host from
 * HostNameManager, to ServiceDiscoveryController.checkHost. It then posts the boolean result to
 * the ServerStatusCallback on the handler's thread. decodeString holds BlockCipherState.lock for
 * the whole decode because its working halves and index live in that shared static state.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.utils.HostNameManager;

import android.os.Handler;
import android.view.View;

import runtime.strings.decoder.BlockCipherState;

final class ServerStatusCheckTask implements Runnable {

    /**
     * Eighteen keys: sixteen are used one per round and the last two are mixed into the halves
     * after the rounds. decodeString works on a clone, so this array is never handed to
     * reverseKeySchedule.
     */
    private static int[] cipherKeys = {1904655759, -1774177157, 177704117, 1766859196, -1770004503, -733408967,
            1101739870, 1832678418, 1370807660, 1234023719, -1791429378, 892049568, 557362279, 1746944894, -2081467851,
            -506213062, 1495772596, -927346163};

    private Handler handler;

    public final ServiceDiscoveryV1.ServerStatusCallback callback;

    public ServerStatusCheckTask(Handler handler, ServiceDiscoveryV1.ServerStatusCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // checkHost can block through several timed attempts with sleeps between them;
        // getServerStatus runs this task on a new thread, so that wait stays off the handler's
        // thread.
        final boolean isAvailable = ServiceDiscoveryController.checkHost(HostNameManager.getAirServerHostName(),
                decodeString(new int[]{728758513, -340989590, -865770541, -64677392, 431236440, 2089987989, 74999905,
                        741849229, 2096426344, 906974834, -1717362563, -1091468046, 358423436, -66754129, -1680211133,
                        465193118, -502586113, -94201063, 760103559, -447363332, -963305360, 1286807712, -2057058207,
                        265217274},
                        View.getDefaultSize(0, 0) + 48).intern());
        // Posting through the handler makes the callback run on the thread whose looper the
        // handler was created on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.isServerAvailable(isAvailable);
            }
        });
    }

    /**
     * Decodes an obfuscated string constant, two ints per block.
     */
    private static String decodeString(int[] data, int length) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer holds twice data.length chars; length later
            // trims it.
            char[] decoded = new char[data.length << 1];
            int[] keys = cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                int position = BlockCipherState.index;
                // The block's two ints are split into four 16-bit chars and then rejoined as the
                // left and right 32-bit halves.
                block[0] = (char) (data[position] >> 16);
                block[1] = (char) data[position];
                block[2] = (char) (data[position + 1] >> 16);
                block[3] = (char) data[position + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // The cloned schedule is passed through reverseKeySchedule once before the rounds
                // and once after each block.
                BlockCipherState.reverseKeySchedule(keys);
                // Sixteen rounds: mix a key into left, fold roundFunction(left) into right, then
                // swap the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= keys[round];
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left)
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The swap from the last round is undone, and keys 16 and 17 are then applied to
                // right and left.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKeySchedule(keys);
                int outPosition = BlockCipherState.index;
                decoded[outPosition << 1] = block[0];
                decoded[(outPosition << 1) + 1] = block[1];
                decoded[(outPosition << 1) + 2] = block[2];
                decoded[(outPosition << 1) + 3] = block[3];
                // index counts ints and advances by two per block; the output offset is index
                // times two, so the second block (index 2) writes chars 4 to 7.
                BlockCipherState.index = outPosition + 2;
            }
            // Only the first length chars form the result; anything after them in the last block
            // is dropped.
            return new String(decoded, 0, length);
        }
    }
}
