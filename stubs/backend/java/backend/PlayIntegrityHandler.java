// Stand-in of the airline backend: the "playintegrity/" area of the app's RequestInterface.
package backend;

final class PlayIntegrityHandler implements Area {

    @Override
    public Reply handle(Call call) {
        return call.endpoint().equals("POST decryptToken") ? decryptToken(call) : null;
    }

    /**
     * PlayIntegrityTokenResponse (the envelope only): takes the integrity token the app got from Play and keeps it with
     * the session; the stand-in has no Google keys to open it, so it checks only that a token came.
     */
    private static Reply decryptToken(Call call) {
        String token = call.str("token");
        if (token == null || token.isBlank()) {
            return call.fail(200, Call.FAILED, "No integrity token");
        }
        call.session.integrityToken = token;
        return Reply.ok(call.ok());
    }
}
