package com.raldevik.measurement.types.request.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.manager.SOAManager;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DeserializationContext;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.NamespaceGenerator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class MeasurementDataQueryTest
{
    static final String REQUEST_NS = "http://schemas.raldevik.com/measurement/types/request";

    @Test
    void propertiesAreWrittenAndReadInTheRequestNamespace() throws Exception
    {
        Deserializer deser = new SOAManager().getDeserializer();
        IMeasurementDataQuery query = RequestCreator.newMeasurementDataQuery(deser);
        query.setTable("measurements");
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().newDocument();
        Element el = query.serializeFragment(doc, new NamespaceGenerator(), REQUEST_NS, "query");
        assertEquals(1, el.getElementsByTagNameNS(REQUEST_NS, "table").getLength());

        Element written = doc.createElementNS(REQUEST_NS, "query");
        written.appendChild(doc.createElementNS(REQUEST_NS, "table")).setTextContent("measurements");
        IMeasurementDataQuery back = (IMeasurementDataQuery) deser.newInstance(IMeasurementDataQuery.class);
        back.deserializeContents(deser, new ChildIterator(written), null, new DeserializationContext());
        back.deserializationComplete();
        assertEquals("measurements", back.getTable());
    }
}
