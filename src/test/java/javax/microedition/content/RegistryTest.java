/*
 * Exercises the content handler registry through three registries keyed by standard library class
 * names: two register handlers, and one stays unregistered and acts as the invoker. Lookups and
 * invocations made through any registry see the handlers registered through the others. The
 * cleanup after each test therefore unregisters all of them and drains leftover responses so the
 * next test starts empty. The tests cover registering and replacing, ID clashes, lookups, handler
 * choice and access lists, the invoke, finish and reinvoke cycle, blocking takes, listeners,
 * reading content at URLs, and ActionNameMap.
 */
package javax.microedition.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;

import javax.microedition.io.InputConnection;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class RegistryTest {

    /**
     * These are standard library class names because register loads the named class and fails with
     * ClassNotFoundException when it cannot.
     */
    private static final String VIEWER = "java.lang.String";
    private static final String EDITOR = "java.lang.Integer";
    private static final String CLIENT = "java.lang.Object";

    /**
     * This registry is never registered, so its ID is its class name; it invokes and looks up the
     * handlers registered through the other registries.
     */
    private final Registry client = Registry.getRegistry(CLIENT);

    @After
    public void unregisterAll() {
        // getID gives the registered ID, or the class name when nothing is registered; in that
        // case unregister just returns false.
        String[] classes = {VIEWER, EDITOR, CLIENT};
        for (int i = 0; i < classes.length; i++) {
            Registry registry = Registry.getRegistry(classes[i]);
            registry.unregister(registry.getID());
            // Draining leftover responses keeps a later getResponse(false) from seeing them.
            while (registry.getResponse(false) != null) {
            }
        }
    }

    /**
     * The viewer has two types, the .txt suffix, two actions and an explicit ID; its null access
     * list admits every invoker.
     */
    private static ContentHandlerServer viewer() throws Exception {
        return Registry.getRegistry(VIEWER).register(VIEWER, new String[] {"text/plain", "text/html"},
            new String[] {".txt"}, new String[] {"open", "print"}, null, "org.example.viewer", null);
    }

    /**
     * The type is upper-case to exercise case-blind matching; with a null ID the handler's ID
     * becomes EDITOR, its class name.
     */
    private static ContentHandlerServer editor(String[] accessAllowed) throws Exception {
        return Registry.getRegistry(EDITOR).register(EDITOR, new String[] {"TEXT/PLAIN"},
            new String[] {".md"}, new String[] {"edit"}, null, null, accessAllowed);
    }

    /**
     * Returns the error code of the failed lookup; fail throws, so the last return only satisfies
     * the compiler.
     */
    private static int errorCode(Registry registry, Invocation request) throws Exception {
        try {
            registry.findHandler(request);
            fail("a handler was found");
        } catch (ContentHandlerException e) {
            return e.getErrorCode();
        }
        return 0;
    }

    /**
     * Lets lookup results be compared without regard to their order.
     */
    private static HashSet<Object> set(Object[] values) {
        return new HashSet<Object>(Arrays.asList(values));
    }

    @Test
    public void registerGivesTheServerUntilUnregistered() throws Exception {
        ContentHandlerServer server = viewer();
        assertSame(server, Registry.getServer(VIEWER));
        assertEquals("org.example.viewer", Registry.getRegistry(VIEWER).getID());
        // Only the registry that registered an ID may unregister it; a second unregister finds
        // nothing.
        assertFalse(client.unregister("org.example.viewer"));
        assertTrue(Registry.getRegistry(VIEWER).unregister("org.example.viewer"));
        assertFalse(Registry.getRegistry(VIEWER).unregister("org.example.viewer"));
        // Once unregistered, the registry's ID falls back to its class name and getServer fails
        // with NO_REGISTERED_HANDLER.
        assertEquals(VIEWER, Registry.getRegistry(VIEWER).getID());
        try {
            Registry.getServer(VIEWER);
            fail("unregistered server was found");
        } catch (ContentHandlerException e) {
            assertEquals(ContentHandlerException.NO_REGISTERED_HANDLER, e.getErrorCode());
        }
    }

    @Test
    public void registerReplacesTheOldRegistrationAndTakesTheClassNameAsDefaultID() throws Exception {
        viewer();
        // Registering again through the same registry replaces the viewer: the null arrays leave
        // it no types, and its ID defaults to VIEWER, so org.example.viewer disappears.
        Registry.getRegistry(VIEWER).register(VIEWER, null, null, null, null, null, null);
        assertArrayEquals(new String[] {VIEWER}, client.getIDs());
        assertEquals(0, client.getTypes().length);
    }

    @Test(expected = ClassNotFoundException.class)
    public void registerOfAClassThatDoesNotLoadFails() throws Exception {
        client.register("org.example.Missing", null, null, null, null, "org.example.missing", null);
    }

    @Test
    public void registerOfAnIDThatClashesByPrefixFails() throws Exception {
        viewer();
        // Each ID clashes by prefix: org.example begins the viewer's ID, and the viewer's ID
        // begins org.example.viewer.plus; both give AMBIGUOUS.
        String[] clashing = {"org.example", "org.example.viewer.plus"};
        for (int i = 0; i < clashing.length; i++) {
            try {
                Registry.getRegistry(EDITOR).register(EDITOR, null, null, null, null, clashing[i], null);
                fail(clashing[i] + " was registered");
            } catch (ContentHandlerException e) {
                assertEquals(ContentHandlerException.AMBIGUOUS, e.getErrorCode());
            }
        }
    }

    @Test
    public void lookupsFindTheRegisteredValuesAndHandlers() throws Exception {
        ContentHandlerServer viewer = viewer();
        ContentHandlerServer editor = editor(null);
        assertEquals(set(new Object[] {"text/plain", "text/html", "TEXT/PLAIN"}), set(client.getTypes()));
        assertEquals(set(new Object[] {".txt", ".md"}), set(client.getSuffixes()));
        assertEquals(set(new Object[] {"open", "print", "edit"}), set(client.getActions()));
        assertEquals(set(new Object[] {"org.example.viewer", EDITOR}), set(client.getIDs()));
        assertEquals(set(new Object[] {viewer, editor}), set(client.forType("Text/Plain")));
        assertArrayEquals(new Object[] {editor}, client.forSuffix(".MD"));
        assertArrayEquals(new Object[] {viewer}, client.forAction("print"));
        assertEquals(0, client.forAction("PRINT").length);
        // With exact set, forID needs the whole ID; without it, a registered ID that begins the
        // given one matches, so org.example.viewer.v2 finds the viewer.
        assertSame(viewer, client.forID("org.example.viewer", true));
        assertNull(client.forID("org.example.viewer.v2", true));
        assertSame(viewer, client.forID("org.example.viewer.v2", false));
    }

    @Test
    public void findHandlerGoesByIDThenTypeThenSuffixAndNarrowsByAction() throws Exception {
        ContentHandlerServer viewer = viewer();
        ContentHandlerServer editor = editor(null);
        // The ID named in the invocation wins, even though text/plain also fits the viewer.
        assertArrayEquals(new Object[] {editor},
                          client.findHandler(new Invocation(null, "text/plain", null, true, EDITOR)));
        // The type alone fits both handlers; the edit action narrows the choice to the editor.
        assertArrayEquals(new Object[] {editor}, client.findHandler(new Invocation(null, "text/plain", "edit")));
        // With no type given, the URL's suffix .TXT picks the viewer despite its case.
        assertArrayEquals(new Object[] {viewer}, client.findHandler(new Invocation("file:///notes/a.TXT")));
        // The suffix picks the viewer, which lacks edit, so nothing remains; an empty invocation
        // has nothing to match and gives TYPE_UNKNOWN.
        assertEquals(ContentHandlerException.NO_REGISTERED_HANDLER,
                     errorCode(client, new Invocation("file:///notes/a.txt", null, "edit")));
        assertEquals(ContentHandlerException.TYPE_UNKNOWN, errorCode(client, new Invocation()));
    }

    @Test
    public void findHandlerAdmitsOnlyInvokersOnTheAccessList() throws Exception {
        ContentHandlerServer editor = editor(new String[] {"org.trusted"});
        // Access is checked by prefix: org.trusted admits org.trusted.app but not org.other.
        assertTrue(editor.isAccessAllowed("org.trusted.app"));
        assertFalse(editor.isAccessAllowed("org.other"));
        Invocation request = new Invocation("file:///a.md");
        // The client's ID, java.lang.Object, is not on the list, so the only matching handler is
        // filtered out.
        assertEquals(ContentHandlerException.NO_REGISTERED_HANDLER, errorCode(client, request));
        // A registry whose registered ID is on the list finds the editor for the same request.
        Registry.getRegistry(VIEWER).register(VIEWER, null, null, null, null, "org.trusted.app", null);
        assertArrayEquals(new Object[] {editor}, Registry.getRegistry(VIEWER).findHandler(request));
    }

    @Test
    public void invokeHandFinishAndRespond() throws Exception {
        ContentHandlerServer viewer = viewer();
        Invocation request = new Invocation("file:///a.txt", null, "open");
        request.setArgs(new String[] {"page=2"});
        request.setData(new byte[] {1, 2});
        Invocation previous = new Invocation("file:///b.txt");
        // invoke returns false here; the new request becomes WAITING and the previous one is put
        // on HOLD.
        assertFalse(client.invoke(request, previous));
        assertEquals(Invocation.WAITING, request.getStatus());
        assertEquals(Invocation.HOLD, previous.getStatus());

        // The handler receives an ACTIVE invocation with the request's values, the chosen
        // handler's ID, the invoker's class name as both name and ID, and the very previous
        // object.
        Invocation received = viewer.getRequest(false);
        assertEquals(Invocation.ACTIVE, received.getStatus());
        assertEquals("file:///a.txt", received.getURL());
        assertEquals("open", received.getAction());
        assertEquals("org.example.viewer", received.getID());
        assertArrayEquals(new String[] {"page=2"}, received.getArgs());
        assertArrayEquals(new byte[] {1, 2}, received.getData());
        assertEquals(CLIENT, received.getInvokingAppName());
        assertEquals(CLIENT, received.getInvokingID());
        assertSame(previous, received.getPrevious());
        // The queue held one request, so a second take without waiting gives null.
        assertNull(viewer.getRequest(false));

        received.setArgs(new String[] {"read"});
        // The arguments the handler set reach the invoker in the response copy.
        assertFalse(viewer.finish(received, Invocation.OK));
        Invocation response = client.getResponse(false);
        assertEquals(Invocation.OK, response.getStatus());
        assertArrayEquals(new String[] {"read"}, response.getArgs());
        assertNull(client.getResponse(false));
    }

    @Test
    public void finishChecksTheStatusAndTheInvocation() throws Exception {
        ContentHandlerServer viewer = viewer();
        client.invoke(new Invocation("file:///a.txt"));
        Invocation received = viewer.getRequest(false);
        try {
            // ERROR is not OK, CANCELLED or INITIATED; the check comes before the status change,
            // so the invocation stays ACTIVE for the next finish.
            viewer.finish(received, Invocation.ERROR);
            fail("finished with ERROR");
        } catch (IllegalArgumentException e) {
        }
        received.setResponseRequired(false);
        viewer.finish(received, Invocation.CANCELLED);
        assertNull(client.getResponse(false));
        try {
            // The status is now CANCELLED, neither ACTIVE nor HOLD, so a second finish fails.
            viewer.finish(received, Invocation.OK);
            fail("finished twice");
        } catch (IllegalStateException e) {
        }
    }

    @Test
    public void reinvokePassesTheRequestOnAndTheInvokerGetsTheResponse() throws Exception {
        ContentHandlerServer viewer = viewer();
        ContentHandlerServer editor = editor(null);
        client.invoke(new Invocation("file:///a.txt"));
        Invocation received = viewer.getRequest(false);
        // The viewer retargets the request to the editor's ID and passes it on.
        received.setID(EDITOR);
        Registry.getRegistry(VIEWER).reinvoke(received);
        Invocation passed = editor.getRequest(false);
        // The invoking application stays the client, so the editor's finish responds to the
        // client, not to the viewer.
        assertEquals(CLIENT, passed.getInvokingAppName());
        editor.finish(passed, Invocation.OK);
        assertEquals(EDITOR, client.getResponse(false).getID());
    }

    /**
     * The timeout ends the test if a blocking take never returns.
     */
    @Test(timeout = 10000)
    public void waitingCallsBlockUntilAnArrivalOrACancel() throws Exception {
        final ContentHandlerServer viewer = viewer();
        final Invocation[] got = new Invocation[2];
        Thread handler = new Thread() {
            public void run() {
                got[0] = viewer.getRequest(true);
                viewer.finish(got[0], Invocation.OK);
                got[1] = viewer.getRequest(true);
            }
        };
        handler.start();
        client.invoke(new Invocation("file:///a.txt"));
        assertEquals(Invocation.OK, client.getResponse(true).getStatus());
        // This loop waits until the handler thread sits inside the queue's wait. take clears the
        // cancel flag on entry, so a cancel made earlier would be lost and the thread would block
        // for good.
        while (handler.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        viewer.cancelGetRequest();
        handler.join();
        // The cancelled take returns null because no request came.
        assertNull(got[1]);
    }

    @Test
    public void listenersAreToldOfWaitingAndNewArrivals() throws Exception {
        ContentHandlerServer viewer = viewer();
        final int[] told = new int[2];
        client.invoke(new Invocation("file:///a.txt"));
        // setListener notifies at once because a request already waits, and the next invoke
        // notifies again, giving two request notices.
        viewer.setListener(new RequestListener() {
            public void invocationRequestNotify(ContentHandlerServer handler) {
                told[0]++;
            }
        });
        client.setListener(new ResponseListener() {
            public void invocationResponseNotify(Registry registry) {
                told[1]++;
            }
        });
        client.invoke(new Invocation("file:///b.txt"));
        // This takes the older request first, since the queue keeps arrival order; its finish
        // gives the single response notice.
        viewer.finish(viewer.getRequest(false), Invocation.OK);
        assertArrayEquals(new int[] {2, 1}, told);
    }

    /**
     * The local HTTP server labels only /note as text/plain; other paths carry no Content-Type, so
     * findType fails there with TYPE_UNKNOWN.
     */
    @Test
    public void findTypeAndOpenReadTheContentAtTheURL() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "hello".getBytes("UTF-8");
                if (exchange.getRequestURI().getPath().equals("/note")) {
                    exchange.getResponseHeaders().set("Content-Type", "text/plain");
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        // The emulated device's file system, where its file URLs point.
        File root = new File(System.getProperty("user.home"), ".microemulator/filesystem");
        root.mkdirs();
        File file = File.createTempFile("content", ".txt", root);
        OutputStream out = new FileOutputStream(file);
        out.write("hello".getBytes("UTF-8"));
        out.close();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Invocation note = new Invocation(base + "/note");
            // findType also stores the type it found, as getType then shows.
            assertEquals("text/plain", note.findType());
            assertEquals("text/plain", note.getType());
            try {
                new Invocation(base + "/untyped").findType();
                fail("a type was found");
            } catch (ContentHandlerException e) {
                assertEquals(ContentHandlerException.TYPE_UNKNOWN, e.getErrorCode());
            }
            String[] urls = {base + "/note", "file:///" + file.getName()};
            for (int i = 0; i < urls.length; i++) {
                // open(false) gives a readable connection for both the HTTP URL and the file URL.
                InputConnection connection = (InputConnection) new Invocation(urls[i]).open(false);
                InputStream in = connection.openInputStream();
                byte[] read = new byte[5];
                assertEquals(5, in.read(read));
                assertEquals("hello", new String(read, "UTF-8"));
                in.close();
                connection.close();
            }
        } finally {
            server.stop(0);
            file.delete();
        }
    }

    @Test
    public void actionNameMapLooksUpBothWays() {
        String[] actions = {"open", "edit"};
        ActionNameMap map = new ActionNameMap(actions, new String[] {"Open", "Edit"}, "en-US");
        // Changing the array after construction leaves the map as it was.
        actions[0] = "changed";
        assertEquals(2, map.size());
        assertEquals("open", map.getAction(0));
        assertEquals("Edit", map.getActionName(1));
        assertEquals("edit", map.getAction("Edit"));
        assertEquals("Open", map.getActionName("open"));
        // Unknown names and actions give null in both directions.
        assertNull(map.getAction("Print"));
        assertNull(map.getActionName("print"));
    }
}
