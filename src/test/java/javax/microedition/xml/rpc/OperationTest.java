/*
 * Calls the next operation of the record web service, started once on a free local port for all
 * tests, and checks values, faults and failures. One record type holds an element of each simple
 * type plus a repeating string and an optional nillable string, and it serves as both input and
 * output. Each test builds its operation with the endpoint address and SOAP action set.
 * invokeUnwrapped rethrows the cause of the unchecked exception that invoke throws, so tests can
 * expect the checked types.
 */
package javax.microedition.xml.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.ServerException;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import webservice.RecordService;

public class OperationTest {

    private static final String NS = RecordService.NS;
    private static final ComplexType RECORD = new ComplexType();
    private static final Element IN = new Element(new QName(NS, "record"), RECORD);
    private static final Element OUT = new Element(new QName(NS, "next"), RECORD);
    private static final ComplexType PROBLEM = new ComplexType();
    private static final QName PROBLEM_NAME = new QName(NS, "problem");

    static {
        // The element order fixes each value's position in the arrays passed and returned.
        RECORD.elements = new Element[] {
            new Element(new QName("flag"), Type.BOOLEAN), new Element(new QName("small"), Type.BYTE),
            new Element(new QName("count"), Type.SHORT), new Element(new QName("number"), Type.INT),
            new Element(new QName("big"), Type.LONG), new Element(new QName("ratio"), Type.FLOAT),
            new Element(new QName("amount"), Type.DOUBLE), new Element(new QName("label"), Type.STRING),
            new Element(new QName("tags"), Type.STRING, 0, Element.UNBOUNDED, false),
            new Element(new QName("note"), Type.STRING, 0, 1, true)};
        PROBLEM.elements = new Element[] {
            new Element(new QName("field"), Type.STRING), new Element(new QName("value"), Type.INT)};
    }

    private static Endpoint endpoint;
    private static String address;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 finds a free port, which is released at once so the service can take it.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        endpoint = RecordService.start(port);
        address = "http://127.0.0.1:" + port + "/records";
    }

    @AfterClass
    public static void stop() {
        endpoint.stop();
    }

    /**
     * The address is a parameter so a test can aim the call at a port where nothing listens.
     */
    private static Operation operation(String address, Element output, FaultDetailHandler handler) {
        Operation operation = Operation.newInstance(new QName(NS, "next"), IN, output, handler);
        operation.setProperty("javax.xml.rpc.service.endpoint.address", address);
        operation.setProperty(Operation.SOAPACTION_URI_PROPERTY, "urn:records:next");
        return operation;
    }

    /**
     * The label holds XML markup characters; number, tags and note vary from test to test.
     */
    private static Object[] record(Object number, Object tags, Object note) {
        return new Object[] {Boolean.TRUE, Byte.valueOf((byte) 7), Short.valueOf((short) 300), number,
                             Long.valueOf(5000000000L), Float.valueOf(1.5f), Double.valueOf(2.25),
                             "a<b & c>", tags, note};
    }

    /** Throws the cause of the unchecked exception that invoke throws. */
    private static void invokeUnwrapped(Operation operation, Object input) throws Throwable {
        // fail throws an AssertionError, which is not a RuntimeException, so it passes this catch
        // when invoke returns.
        try {
            operation.invoke(input);
            fail("invoke returned");
        } catch (RuntimeException e) {
            throw e.getCause();
        }
    }

    @Test
    public void elementOccurrencesGiveArrayAndOptional() {
        Element once = new Element(new QName("x"), Type.INT);
        assertTrue(!once.isArray && !once.isOptional && !once.isNillable);
        // A maximum above one, or UNBOUNDED, makes an array; zero to one makes an optional single
        // value.
        assertTrue(new Element(new QName("x"), Type.INT, 1, Element.UNBOUNDED, false).isArray);
        assertTrue(new Element(new QName("x"), Type.INT, 0, 2, false).isArray);
        assertTrue(!new Element(new QName("x"), Type.INT, 0, 1, true).isArray);
        assertTrue(new Element(new QName("x"), Type.INT, 0, 1, true).isOptional);
    }

    @Test
    public void invokeSendsEveryTypeAndReadsTheReply() {
        Object[] next = (Object[]) operation(address, OUT, null).invoke(
            record(Integer.valueOf(41), new Object[] {"x", "y"}, "quiet"));
        // The service changes each value: true becomes false, integers grow by one (7 to 8, 41 to
        // 42, 5000000000 to 5000000001), floats grow by one (1.5 to 2.5), strings are upper-cased
        // with their markup intact, and the tags come back reversed.
        assertArrayEquals(new Object[] {Boolean.FALSE, Byte.valueOf((byte) 8), Short.valueOf((short) 301),
                                        Integer.valueOf(42), Long.valueOf(5000000001L), Float.valueOf(2.5f),
                                        Double.valueOf(3.25), "A<B & C>", new Object[] {"y", "x"}, "QUIET"},
                          next);
    }

    @Test
    public void nullIsNilWhenNillableAndLeftOutWhenOptional() {
        Object[] next = (Object[]) operation(address, OUT, null).invoke(record(Integer.valueOf(1), null, null));
        // The null tags value comes back as an empty array, and the null note comes back as null.
        assertEquals(0, ((Object[]) next[8]).length);
        assertNull(next[9]);
    }

    @Test
    public void mappedFaultDetailGivesFaultDetailException() throws Throwable {
        FaultDetailHandler handler = new FaultDetailHandler() {
            public Element handleFault(QName name) {
                return name.equals(PROBLEM_NAME) ? new Element(PROBLEM_NAME, PROBLEM) : null;
            }
        };
        try {
            // The negative number makes the service fault; the handler knows only the problem
            // name, whose detail reads as a field and a value.
            invokeUnwrapped(operation(address, OUT, handler), record(Integer.valueOf(-3), null, "n"));
        } catch (FaultDetailException e) {
            assertEquals(PROBLEM_NAME, e.getFaultDetailName());
            assertArrayEquals(new Object[] {"number", Integer.valueOf(-3)}, (Object[]) e.getFaultDetail());
        }
    }

    @Test
    public void unmappedFaultGivesServerExceptionWithTheFaultString() throws Throwable {
        try {
            // Without a handler, the fault gives a ServerException carrying the fault string.
            invokeUnwrapped(operation(address, OUT, null), record(Integer.valueOf(-3), null, "n"));
        } catch (ServerException e) {
            assertEquals("number must not be negative", e.getMessage());
        }
    }

    @Test(expected = RemoteException.class)
    public void failedConnectionGivesRemoteException() throws Throwable {
        // The port is closed again, so nothing listens there and the call fails.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        invokeUnwrapped(operation("http://127.0.0.1:" + port + "/records", OUT, null),
                        record(Integer.valueOf(1), null, null));
    }

    @Test(expected = MarshalException.class)
    public void valueOfWrongTypeGivesMarshalException() throws Throwable {
        // A String where the INT element expects an Integer cannot be written.
        invokeUnwrapped(operation(address, OUT, null), record("one", null, null));
    }

    @Test(expected = MarshalException.class)
    public void missingRequiredValueGivesMarshalException() throws Throwable {
        // number is neither optional nor nillable, so null cannot be sent for it.
        invokeUnwrapped(operation(address, OUT, null), record(null, null, null));
    }

    @Test(expected = MarshalException.class)
    public void replyThatTheOutputDoesNotDescribeGivesMarshalException() throws Throwable {
        // The reply's element is named next, not other, so this output cannot read it.
        invokeUnwrapped(operation(address, new Element(new QName(NS, "other"), RECORD), null),
                        record(Integer.valueOf(1), null, null));
    }
}
