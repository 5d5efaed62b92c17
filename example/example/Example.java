/*
 * Writes a short UTF-8 text file into the emulated device's file system, registers this class as
 * the handler for text/plain and .txt with the action open, and invokes it from a second registry.
 * The same thread then acts as the handler: it takes the queued request, reads the file through
 * the request's connection, stores a byte count and the text as arguments and finishes with OK,
 * which routes a response back to the invoker for printing. It then starts the record web service
 * on a free local port and calls its next operation once for each number.
 */
package example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.microedition.content.ContentHandlerServer;
import javax.microedition.content.Invocation;
import javax.microedition.content.Registry;
import javax.microedition.io.InputConnection;
import javax.microedition.xml.rpc.ComplexType;
import javax.microedition.xml.rpc.Element;
import javax.microedition.xml.rpc.FaultDetailException;
import javax.microedition.xml.rpc.FaultDetailHandler;
import javax.microedition.xml.rpc.Operation;
import javax.microedition.xml.rpc.Type;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import webservice.RecordService;

/**
 * A client of Security: it registers a content handler, invokes it on a file it wrote, handles
 * the request and prints the response; then it calls the web-service stand-in twice.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Content handlers: the file goes to the emulated device's file system, where file URLs point.
        File folder = new File(System.getProperty("user.home"), ".microemulator/filesystem/example");
        folder.mkdirs();
        FileOutputStream file = new FileOutputStream(new File(folder, "note.txt"));
        file.write("Security runs here".getBytes("UTF-8"));
        file.close();
        // A null access list becomes empty, which admits every invoker; the class name given first
        // must be loadable or register fails.
        ContentHandlerServer server = Registry.getRegistry(Example.class.getName()).register(
            Example.class.getName(), new String[] {"text/plain"}, new String[] {".txt"},
            new String[] {"open"}, null, "example.viewer", null);
        Registry invoker = Registry.getRegistry("example.Invoker");
        // No handler ID is named, so the handler is found from the URL's .txt suffix and the open
        // action.
        invoker.invoke(new Invocation("file:///example/note.txt", null, "open"));

        // No waiting is needed because invoke has already queued the request; otherwise
        // getRequest(false) would return null.
        Invocation request = server.getRequest(false);
        InputConnection connection = (InputConnection) request.open(false);
        InputStream in = connection.openInputStream();
        // One read into a 100-byte buffer holds the whole 18-byte note, and its count goes into
        // the arguments.
        byte[] content = new byte[100];
        int length = in.read(content);
        connection.close();
        request.setArgs(new String[] {"read " + length + " bytes", new String(content, 0, length, "UTF-8")});
        // finish needs the request ACTIVE or HOLD; because a response is required, it queues a
        // copy with these arguments at the invoking registry.
        server.finish(request, Invocation.OK);

        Invocation response = invoker.getResponse(false);
        System.out.println("response from " + response.getID() + ": status "
                           + (response.getStatus() == Invocation.OK ? "OK" : "" + response.getStatus())
                           + ", args " + Arrays.toString(response.getArgs()));

        // Web service: the stand-in on 127.0.0.1 at a free port.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Endpoint endpoint = RecordService.start(port);
        // The order of these elements fixes each value's position in the input and result arrays;
        // tags may repeat and so takes an array, and note may be absent or nil.
        final ComplexType record = new ComplexType();
        record.elements = new Element[] {
            element("flag", Type.BOOLEAN), element("small", Type.BYTE), element("count", Type.SHORT),
            element("number", Type.INT), element("big", Type.LONG), element("ratio", Type.FLOAT),
            element("amount", Type.DOUBLE), element("label", Type.STRING),
            new Element(new QName("tags"), Type.STRING, 0, Element.UNBOUNDED, false),
            new Element(new QName("note"), Type.STRING, 0, 1, true)};
        final ComplexType problem = new ComplexType();
        problem.elements = new Element[] {element("field", Type.STRING), element("value", Type.INT)};
        // The handler gives the problem type for any fault detail name, so every fault detail is
        // read as a field and a value.
        Operation operation = Operation.newInstance(new QName(RecordService.NS, "next"),
            new Element(new QName(RecordService.NS, "record"), record),
            new Element(new QName(RecordService.NS, "next"), record), new FaultDetailHandler() {
                public Element handleFault(QName name) {
                    return new Element(name, problem);
                }
            });
        operation.setProperty("javax.xml.rpc.service.endpoint.address", "http://127.0.0.1:" + port + "/records");
        operation.setProperty(Operation.SOAPACTION_URI_PROPERTY, "urn:records:next");
        try {
            int[] numbers = {41, -59};  // a negative number makes the service fault
            for (int i = 0; i < numbers.length; i++) {
                // Values follow the record's element order; the null note is allowed because that
                // element is optional and nillable.
                Object[] input = {Boolean.TRUE, Byte.valueOf((byte) 1), Short.valueOf((short) 2),
                                  Integer.valueOf(numbers[i]), Long.valueOf(3), Float.valueOf(0.5f),
                                  Double.valueOf(1.25), "label", new Object[] {"a", "b"}, null};
                try {
                    System.out.println("next record: " + Arrays.deepToString((Object[]) operation.invoke(input)));
                } catch (RuntimeException e) {
                    // invoke wraps its checked failures in an unchecked exception; here the cause
                    // is taken to be the fault the service raises for -59.
                    FaultDetailException fault = (FaultDetailException) e.getCause();
                    System.out.println("fault " + fault.getFaultDetailName() + ": "
                                       + Arrays.toString((Object[]) fault.getFaultDetail()));
                }
            }
        } finally {
            // Stopping in finally frees the port even when a call throws.
            endpoint.stop();
        }
    }

    /**
     * Elements built here occur exactly once and are neither optional nor nillable.
     */
    private static Element element(String name, Type type) {
        return new Element(new QName(name), type);
    }
}
