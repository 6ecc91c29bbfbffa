// Stand-in of the airline backend: the endpoints of one area of the app's RequestInterface (common, milesandsmiles, …).
package backend;

interface Area {

    /** The answer to the call, or null when this area has no such endpoint (the router then answers 404). */
    Reply handle(Call call) throws Exception;
}
