/*
 * Stand-in for the web service that an Operation calls, which is a server that can't be had here.
 * It is published with the JAX-WS runtime on 127.0.0.1 at the port it is given, and answers
 * SOAP 1.1 document/literal: its reply is computed from the record it gets, and a record with a
 * negative number gets a fault whose detail is a problem.
 */
package webservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebFault;

@WebService(targetNamespace = RecordService.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public class RecordService {

    public static final String NS = "urn:records";

    /** A record: several simple types, an array of tags and a nillable, optional note. */
    @XmlType(propOrder = {"flag", "small", "count", "number", "big", "ratio", "amount", "label", "tags", "note"})
    public static class Record {
        public boolean flag;
        public byte small;
        public short count;
        public int number;
        public long big;
        public float ratio;
        public double amount;
        public String label;
        public List<String> tags = new ArrayList<String>();
        @XmlElement(nillable = true)
        public String note;
    }

    /** The detail of the fault for a bad record. */
    public static class Problem {
        public String field;
        public int value;
    }

    @WebFault(name = "problem", targetNamespace = NS)
    public static class BadRecord extends Exception {
        private final Problem problem;

        public BadRecord(String message, Problem problem) {
            super(message);
            this.problem = problem;
        }

        public Problem getFaultInfo() {
            return problem;
        }
    }

    /**
     * Gives the next record: the flag turned, each number one more, the label in upper case,
     * the tags reversed and the note in upper case, or nil when it has none.
     */
    @WebMethod(action = "urn:records:next")
    @WebResult(name = "next", targetNamespace = NS)
    public Record next(@WebParam(name = "record", targetNamespace = NS) Record record) throws BadRecord {
        if (record.number < 0) {
            Problem problem = new Problem();
            problem.field = "number";
            problem.value = record.number;
            throw new BadRecord("number must not be negative", problem);
        }
        Record next = new Record();
        next.flag = !record.flag;
        next.small = (byte) (record.small + 1);
        next.count = (short) (record.count + 1);
        next.number = record.number + 1;
        next.big = record.big + 1;
        next.ratio = record.ratio + 1;
        next.amount = record.amount + 1;
        next.label = record.label.toUpperCase();
        next.tags.addAll(record.tags);
        Collections.reverse(next.tags);
        next.note = record.note == null ? null : record.note.toUpperCase();
        return next;
    }

    /**
     * Publishes the service at http://127.0.0.1:port/records.
     *
     * @param port the port
     * @return the endpoint, to stop it
     */
    public static Endpoint start(int port) {
        return Endpoint.publish("http://127.0.0.1:" + port + "/records", new RecordService());
    }
}
