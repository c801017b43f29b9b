package com.raldevik.util.soa.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.IRepeatingTimeControl;
import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest;
import com.raldevik.measurement.types.segmentation.impl.AxisFilter;
import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.util.TypedList;
import com.raldevik.util.xml.XMLCreator;

import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class DataBindingTest
{
    static final String REQUEST_NS = "http://schemas.raldevik.com/measurement/types/request";

    static Document newDocument() throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().newDocument();
    }

    static String text(DataClass object, String ns, String local)
    {
        XMLCreator creator = new XMLCreator();
        object.serializeFragmentToString(creator, new NamespaceGenerator(), ns, local, null);
        return creator.toString();
    }

    static SimpleMeasurementRequest request(Deserializer deser)
    {
        SimpleMeasurementRequest req = (SimpleMeasurementRequest) RequestCreator.newSimpleMeasurementRequest(deser);
        req.setSourceList(SimpleMeasurementRequest.singletonList("router1", EnumManagedObjectType.getInstance("Router")));
        TypedList instruments = new TypedList(String.class);
        instruments.add("cpu");
        instruments.add("mem");
        req.setInstrumentList(instruments);
        IRepeatingTimeControl tc = RequestCreator.newRepeatingTimeControl(deser);
        tc.setAnchorTime(new Date(1700000000123L));
        tc.setLength(15);
        tc.setUnits(EnumTimeUnit.MINUTES);
        req.setTimeControl(tc);
        FilterClause filter = new FilterClause();
        filter.putFilter("region", "north");
        req.setFilterClause(filter);
        req.setTopN(Integer.valueOf(3));
        req.setRequestKey("k1");
        return req;
    }

    @Test
    void requestRoundTripsThroughDom() throws Exception
    {
        Deserializer deser = new com.raldevik.measurement.types.request.manager.SOAManager().getDeserializer();
        SimpleMeasurementRequest req = request(deser);
        Document doc = newDocument();
        Element el = req.serializeFragment(doc, new NamespaceGenerator(), REQUEST_NS, "req");
        System.out.println(text(req, REQUEST_NS, "req"));
        ISimpleMeasurementRequest back = (ISimpleMeasurementRequest) deser.newInstance(ISimpleMeasurementRequest.class);
        back.deserializeContents(deser, new ChildIterator(el), null, new DeserializationContext());
        back.deserializationComplete();
        System.out.println(text(back, REQUEST_NS, "req"));
        assertEquals(text(req, REQUEST_NS, "req"), text(back, REQUEST_NS, "req"));
    }
}
