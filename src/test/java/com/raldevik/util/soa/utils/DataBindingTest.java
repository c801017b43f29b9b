/*
 * Round-trips measurement requests and measurement sets through DOM elements, XML text and Fast
 * Infoset bytes, and checks that their content survives. The builders batch() and measurementSet()
 * make fixed sample objects. text() turns any object into a string that the tests compare as a
 * whole, and read() makes an empty instance from a deserializer and fills it from an element's
 * children. Further tests cover cloning, which manager deserializers resolve which interfaces, and
 * the failure when a fragment is serialized with no tag.
 */
package com.raldevik.util.soa.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.datastore.types.query.impl.OrderByDesc;
import com.raldevik.measurement.IMeasurements;
import com.raldevik.measurement.MeasurementCreator;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.impl.MeasurementSet;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.request.IRepeatingTimeControl;
import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.ISourceItem;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.measurement.types.segmentation.SegmentationCreator;
import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.measurement.types.segmentation.impl.HavingClause;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.MeasurementSetCreator;
import com.raldevik.util.TypedList;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.xml.XMLCreator;

import com.sun.xml.fastinfoset.dom.DOMDocumentParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class DataBindingTest
{
    /**
     * Every fragment in these tests is written under this namespace, including the measurement
     * set, which is read back with the other deserializer.
     */
    static final String REQUEST_NS = "http://schemas.raldevik.com/measurement/types/request";
    /**
     * Deserializer of the request family; batch() and the request round trips build and read
     * through it.
     */
    static final Deserializer REQUESTS = new com.raldevik.measurement.types.request.manager.SOAManager().getDeserializer();
    /**
     * Deserializer of the measurement family, used for measurement sets and transfers.
     */
    static final Deserializer MEASUREMENTS = new com.raldevik.measurement.types.manager.SOAManager().getDeserializer();

    /**
     * A namespace-aware builder, so that documents and parsed elements carry namespace URIs and
     * local names, which the lookups by namespace and getLocalName in the tests depend on.
     */
    static Document newDocument() throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().newDocument();
    }

    /**
     * Serializes under one fixed namespace and tag, so two objects can be compared by their
     * strings alone; equal strings stand for equal content across every field the serializer
     * writes.
     */
    static String text(DataClass object)
    {
        XMLCreator creator = new XMLCreator();
        object.serializeFragmentToString(creator, new NamespaceGenerator(), REQUEST_NS, "x", null);
        return creator.toString();
    }

    /**
     * Creates the instance by interface through the given deserializer, so which concrete class
     * comes back depends on that deserializer's managers. It reads the element's children, not the
     * element itself, so the outer tag name plays no part. deserializationComplete is called only
     * after all contents are read.
     */
    static DataClass read(Deserializer deser, Class iface, Element element)
    {
        DataClass object = (DataClass) deser.newInstance(iface);
        object.deserializeContents(deser, new ChildIterator(element), null, new DeserializationContext());
        object.deserializationComplete();
        return object;
    }

    /**
     * A request with lists, a substitution-group time control (date and enum), a filter, a
     * criterion referenced from the having clause, an order-by and topN, inside a batch.
     */
    static IBatchMeasurementRequest batch()
    {
        SimpleMeasurementRequest req = (SimpleMeasurementRequest) RequestCreator.newSimpleMeasurementRequest(REQUESTS);
        // The source list goes through the implementation class's static helper, which is why the
        // request is cast to SimpleMeasurementRequest above.
        req.setSourceList(SimpleMeasurementRequest.singletonList("router1", EnumManagedObjectType.getInstance("Router")));
        TypedList instruments = new TypedList(String.class);
        instruments.add("cpu");
        // The ampersand and angle brackets make the round trip check that markup characters in
        // text survive writing and reading.
        instruments.add("mem & <io>");
        req.setInstrumentList(instruments);
        IRepeatingTimeControl tc = RequestCreator.newRepeatingTimeControl(REQUESTS);
        // A fixed instant, so the anchor time read back can be compared with equals against the
        // same Date.
        tc.setAnchorTime(new Date(1700000000000L));
        tc.setLength(15);
        tc.setUnits(EnumTimeUnit.MINUTES);
        req.setTimeControl(tc);
        FilterClause filter = new FilterClause();
        filter.putFilter("region", "north");
        req.setFilterClause(filter);
        Criterion criterion = new Criterion();
        criterion.setLeft("value");
        // Together with the right operand 5 below, the round-trip test expects the having clause
        // read back to be satisfied by 6.
        criterion.setOperation(3);
        DataValue five = new DataValue();
        five.setDataType("Double");
        five.setValue("5");
        criterion.setRight(five);
        HavingClause having = new HavingClause();
        having.setObjectQuery(criterion);
        req.setHavingClause(having);
        IOrderByClause order = SegmentationCreator.newOrderByClause(REQUESTS);
        // The round-trip test expects this to read back as direction IOrderByClause.DESC on the
        // order-by clause.
        order.setOrderBy(new OrderByDesc());
        req.setOrderByClause(order);
        req.setTopN(Integer.valueOf(3));
        req.setRequestKey("k1");
        IBatchMeasurementRequest batch = RequestCreator.newBatchMeasurementRequest(REQUESTS);
        // The list is set before the request is added, since getMeasurementRequests() is used to
        // reach it.
        batch.setMeasurementRequests(new TypedList(ISimpleMeasurementRequest.class));
        batch.getMeasurementRequests().add(req);
        return batch;
    }

    static IMeasurementSet measurementSet()
    {
        IMeasurementSet set = com.raldevik.measurement.types.MeasurementCreator.newMeasurementSet(MEASUREMENTS);
        set.setMeasurements(new TypedList(IMeasurementTransfer.class));
        // Builds two transfers: i = 1 gives source "r1", timestamp 1000 and segment region=r1; i =
        // 2 gives "r2", 2000 and region=r2. Tests read index 1 and expect the second.
        for (int i = 1; i <= 2; i++) {
            MeasurementTransfer m = new MeasurementTransfer();
            m.setSourceId("r" + i);
            m.setInstrument("cpu");
            m.setTimestampMS(1000 * i);
            m.setValue1(i);
            m.setValue3(0.5);
            m.addSegment("region", "r" + i);
            set.getMeasurements().add(m);
        }
        // Set to true so that reading it back shows the flag is carried, not left at a default.
        set.setHaveMore(true);
        return set;
    }

    @Test
    void creatorsBuildEachFamilyWithAManagersDeserializer()
    {
        Deserializer deser = new com.raldevik.statistics.interfaces.manager.SOAManager().getDeserializer();
        assertTrue(MeasurementCreator.newMeasurements(deser) instanceof com.raldevik.measurement.impl.Measurements);
        assertTrue(com.raldevik.measurement.types.MeasurementCreator.newMeasurementTransfer(deser) instanceof MeasurementTransfer);
        assertTrue(RequestCreator.newSourceItem(deser) instanceof com.raldevik.measurement.types.request.impl.SourceItem);
        assertTrue(SegmentationCreator.newFilterClause(deser) instanceof FilterClause);
        assertTrue(MeasurementSetCreator.newMeasurementSeries(deser) instanceof com.raldevik.measurement.types.set.impl.MeasurementSeries);
    }

    @Test
    void aRequestBatchIsWrittenToDomAndReadBack() throws Exception
    {
        IBatchMeasurementRequest batch = batch();
        Element element = batch.serializeFragment(newDocument(), new NamespaceGenerator(), REQUEST_NS, "batch");
        IBatchMeasurementRequest back = (IBatchMeasurementRequest) read(REQUESTS, IBatchMeasurementRequest.class, element);

        SimpleMeasurementRequest req = (SimpleMeasurementRequest) back.getMeasurementRequests().get(0);
        // Index 1 is the instrument with markup characters; its exact text must come back.
        assertEquals("mem & <io>", req.getInstrumentList().get(1));
        assertEquals("router1", ((ISourceItem) req.getSourceList().get(0)).getSourceId());
        IRepeatingTimeControl tc = (IRepeatingTimeControl) req.getTimeControl();
        assertSame(EnumTimeUnit.MINUTES, tc.getUnits());
        assertEquals(new Date(1700000000000L), tc.getAnchorTime());
        assertTrue(((HavingClause) req.getHavingClause()).satisfies(6));
        assertEquals(IOrderByClause.DESC, ((com.raldevik.measurement.types.segmentation.impl.OrderByClause) req.getOrderByClause()).getDirection());
        assertEquals(Integer.valueOf(3), req.getTopN());
        // After the field-by-field checks, the text comparison covers everything else, such as the
        // filter clause and request key.
        assertEquals(text(batch), text(back));
    }

    @Test
    void measurementsKeepTheirVersionedPropertiesAndSegments() throws Exception
    {
        IMeasurementSet set = measurementSet();
        Element element = set.serializeFragment(newDocument(), new NamespaceGenerator(), REQUEST_NS, "set");
        // The version element is expected as the last child of the serialized set.
        assertEquals("MeasurementSetVersion", ((Element) element.getLastChild()).getLocalName());
        // Read with MEASUREMENTS, although the element was written under the request namespace.
        MeasurementSet back = (MeasurementSet) read(MEASUREMENTS, IMeasurementSet.class, element);
        assertTrue(back.getHaveMore());
        MeasurementTransfer second = (MeasurementTransfer) back.getMeasurements().get(1);
        assertEquals(2000, second.getTimestampMS());
        assertEquals(0.5, second.getValue3());
        assertEquals("r2", second.getSegmentValue("region"));
        assertEquals(text(set), text(back));
    }

    @Test
    void absentVersionElementsLeaveTheDefaults() throws Exception
    {
        // Builds by hand an element with only an instrument child in the measurement types
        // namespace, so no version elements are present.
        Document doc = newDocument();
        Element element = doc.createElementNS(REQUEST_NS, "m");
        element.appendChild(doc.createElementNS("http://schemas.raldevik.com/measurement/types", "instrument"))
                .setTextContent("cpu");
        MeasurementTransfer back = (MeasurementTransfer) read(MEASUREMENTS, IMeasurementTransfer.class, element);
        assertEquals("cpu", back.getInstrument());
        // The timestamp was never given, so 0 is the value the read leaves in place.
        assertEquals(0, back.getTimestampMS());
    }

    @Test
    void xmlTextParsesBackToTheSameContent() throws Exception
    {
        IBatchMeasurementRequest batch = batch();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // Writes the batch to XML text and parses it with a namespace-aware parser before reading.
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new java.io.StringReader(text(batch))));
        assertEquals(text(batch), text(read(REQUESTS, IBatchMeasurementRequest.class, doc.getDocumentElement())));
    }

    @Test
    void fastInfosetParsesBackToTheSameContent() throws Exception
    {
        IBatchMeasurementRequest batch = batch();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes Fast Infoset bytes, then parses them into a plain DOM document, so read() sees
        // the same kind of input as in the DOM round trip.
        batch.serializeFragmentToFI(new FastInfosetSerializer(out), new NamespaceGenerator(), REQUEST_NS, "x", null);
        Document doc = newDocument();
        new DOMDocumentParser().parse(doc, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(text(batch), text(read(REQUESTS, IBatchMeasurementRequest.class, doc.getDocumentElement())));
    }

    @Test
    void aNestedObjectOfAnotherTypeIsReadAsItsXsiType() throws Exception
    {
        // The query manager's deserializer is needed here because the nested specification is a
        // Criterion, a type from another family.
        Deserializer deser = new com.raldevik.measurement.interfaces.query.manager.SOAManager().getDeserializer();
        IMeasurementDataQuery query = RequestCreator.newMeasurementDataQuery(deser);
        Criterion criterion = new Criterion();
        criterion.setLeft("value1");
        query.setQuerySpecification(criterion);
        query.setTable("measurements");
        Element element = query.serializeFragment(newDocument(), new NamespaceGenerator(), REQUEST_NS, "q");
        // Exactly one table element in the request namespace: the nested criterion must not add
        // another.
        assertEquals(1, element.getElementsByTagNameNS(REQUEST_NS, "table").getLength());
        IMeasurementDataQuery back = (IMeasurementDataQuery) read(deser, IMeasurementDataQuery.class, element);
        // Compares by Criterion's equals, so the object read back must be a Criterion with the
        // same operands.
        assertEquals(criterion, back.getQuerySpecification());
        assertEquals("measurements", back.getTable());
    }

    @Test
    void aCloneIsEqualAndSharesNoList()
    {
        IBatchMeasurementRequest batch = batch();
        // Clones with the request deserializer; the text comparison then proves equal content.
        IBatchMeasurementRequest copy = (IBatchMeasurementRequest) batch.clone(REQUESTS, null);
        assertEquals(text(batch), text(copy));
        ISimpleMeasurementRequest req = (ISimpleMeasurementRequest) batch.getMeasurementRequests().get(0);
        ISimpleMeasurementRequest reqCopy = (ISimpleMeasurementRequest) copy.getMeasurementRequests().get(0);
        // The clone must copy lists and nested objects: the same instance in both would let a
        // change to one show in the other.
        assertNotSame(batch.getMeasurementRequests(), copy.getMeasurementRequests());
        assertNotSame(req.getInstrumentList(), reqCopy.getInstrumentList());
        assertNotSame(req.getTimeControl(), reqCopy.getTimeControl());

        IMeasurementSet set = measurementSet();
        // The set is cloned with no deserializer and an empty map, and its segments must still
        // come across.
        MeasurementSet setCopy = (MeasurementSet) set.clone(null, Utilities.emptyMap());
        assertEquals("r1", ((MeasurementTransfer) setCopy.getMeasurements().get(0)).getSegmentValue("region"));
        assertEquals(text(set), text(setCopy));
    }

    @Test
    void aManagerResolvesTheTypesOfItsImportsAndOfAddedManagers()
    {
        com.raldevik.measurement.types.set.manager.SOAManager plain = new com.raldevik.measurement.types.set.manager.SOAManager();
        // A manager with no added managers still resolves the series interface of its own family.
        assertTrue(plain.getDeserializer().newInstance(IMeasurementSeries.class) instanceof IMeasurementSeries);
        assertThrows(TypeNotFoundException.class, new Executable() {
            public void execute()
            {
                // The segmentation manager on its own cannot resolve the measurements interface
                // and throws TypeNotFoundException.
                new com.raldevik.measurement.types.segmentation.manager.SOAManager().getDeserializer().newInstance(
                        IMeasurements.class);
            }
        });
        // Passing the measurement manager's class adds its types, after which the same interface
        // resolves.
        com.raldevik.measurement.types.segmentation.manager.SOAManager added = new com.raldevik.measurement.types.segmentation.manager.SOAManager(
                new Class[] { com.raldevik.measurement.manager.SOAManager.class });
        assertTrue(added.getDeserializer().newInstance(IMeasurements.class) instanceof IMeasurements);
        // After cleanup, the segmentation manager's default deserializer must still resolve the
        // family's own order-by interface.
        added.cleanup();
        assertNotNull(com.raldevik.measurement.types.segmentation.manager.SOAManager.getDefaultDeserializer()
                .newInstance(IOrderByClause.class));
    }

    @Test
    void aTypeWithNoGlobalElementNeedsATag() throws Exception
    {
        final ISourceItem item = RequestCreator.newSourceItem(REQUESTS);
        final Document doc = newDocument();
        assertThrows(SerializationException.class, new Executable() {
            public void execute()
            {
                // With null namespace and null tag, serializing a source item throws
                // SerializationException.
                item.serializeFragment(doc, new NamespaceGenerator(), null, null);
            }
        });
    }
}
