/*
 * Round-trips the operator structure, made of code, name and PIN, through an entity, XML and JSON.
 * ana builds a sample with code 42, name Ana and PIN 1234, xml writes it with a given namespace,
 * and read puts a reader on the root element before readxml parses it. The tests check that the
 * values survive each trip, where the namespace attributes appear, and how a non-numeric code is
 * reported.
 */
package com.zenratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import org.json.JSONObject;
import org.junit.Test;

/** Job 8: the operator type to and from an entity, XML and JSON. */
public class SdtSDT_OperarioTest
{
	private static SdtSDT_Operario ana()
	{
		SdtSDT_Operario operario = new SdtSDT_Operario();
		operario.setgxTv_SdtSDT_Operario_Codigo(42);
		operario.setgxTv_SdtSDT_Operario_Nombre("Ana");
		operario.setgxTv_SdtSDT_Operario_Pin("1234");
		return operario;
	}

	private static String xml(String namespace)
	{
		XMLWriter writer = new XMLWriter();
		ana().writexml(writer, "", namespace);
		return writer.toString();
	}

	private static short read(SdtSDT_Operario operario, String xml)
	{
		XMLReader reader = new XMLReader();
		reader.openFromString(xml);
		// read() moves the reader onto the root element, where readxml expects to begin at
		// SDT_Operario.
		reader.read();
		return operario.readxml(reader, "SDT_Operario");
	}

	@Test
	public void goesToAnEntityAndBack()
	{
		IEntity entity = AndroidContext.ApplicationContext.createEntity("", "SDT_Operario", null);
		ana().sdttoentity(entity);
		// The numeric code reaches the entity as the text "42" and comes back as the int 42.
		assertEquals("42", entity.optStringProperty("Codigo"));
		SdtSDT_Operario back = new SdtSDT_Operario();
		back.entitytosdt(entity);
		assertEquals(42, back.getgxTv_SdtSDT_Operario_Codigo());
		assertEquals("Ana", back.getgxTv_SdtSDT_Operario_Nombre());
		assertEquals("1234", back.getgxTv_SdtSDT_Operario_Pin());
	}

	@Test
	public void writesXmlAndReadsItBack()
	{
		String xml = xml("");
		// With an empty namespace the default ZenraTro goes on the root element only.
		assertEquals("<SDT_Operario xmlns=\"ZenraTro\"><Codigo>42</Codigo><Nombre>Ana</Nombre><Pin>1234</Pin></SDT_Operario>", xml);
		SdtSDT_Operario back = new SdtSDT_Operario();
		assertEquals(1, read(back, xml));
		assertEquals(42, back.getgxTv_SdtSDT_Operario_Codigo());
		assertEquals("Ana", back.getgxTv_SdtSDT_Operario_Nombre());
		assertEquals("1234", back.getgxTv_SdtSDT_Operario_Pin());
	}

	@Test
	public void namespaceGoesOnTheRootOnlyWhenSentAndOnChildrenOnlyWhenOther()
	{
		// The [*:nosend] prefix leaves the root without xmlns, while a namespace other than
		// ZenraTro goes on the root and each child carries xmlns="ZenraTro".
		assertEquals("<SDT_Operario><Codigo>42</Codigo><Nombre>Ana</Nombre><Pin>1234</Pin></SDT_Operario>", xml("[*:nosend]ZenraTro"));
		assertEquals("<SDT_Operario xmlns=\"Other\"><Codigo xmlns=\"ZenraTro\">42</Codigo><Nombre xmlns=\"ZenraTro\">Ana</Nombre><Pin xmlns=\"ZenraTro\">1234</Pin></SDT_Operario>", xml("Other"));
	}

	@Test
	public void nonNumericCodigoIsAFormatError()
	{
		ModelContext context = new ModelContext(SdtSDT_Operario.class);
		// readxml returns a negative number on a format error and leaves a message in the
		// context's globals, which is why the context is kept for inspection.
		assertTrue(read(new SdtSDT_Operario(context), "<SDT_Operario><Codigo>abc</Codigo><Nombre>Ana</Nombre></SDT_Operario>") < 0);
		assertTrue(context.globals.sSOAPErrMsg.startsWith("Error reading SDT_Operario"));
	}

	@Test
	public void givesJson() throws Exception
	{
		// Each field appears under its own name in the JSON text.
		JSONObject json = new JSONObject(ana().toJSonString());
		assertEquals(42, json.getInt("Codigo"));
		assertEquals("Ana", json.getString("Nombre"));
		assertEquals("1234", json.getString("Pin"));
	}
}
