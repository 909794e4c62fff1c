/*
 * Parses the XML core parameter file into nested Maps using the standard DOM API.
 * parserParameterZipFile resolves the archive and then calls doRealParser. doRealParser reads the
 * CORE_PARAMETER_FILE entry, parses it with external entity loading switched off where the parser
 * allows, and passes the root's header and body child elements to travelElement. travelElement
 * turns text-only elements into strings, elements with children into maps, and empty elements into
 * EMPTY_VALUE. Along the way, text that names a file map entry is replaced by that entry's stream.
 */
package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * @Description : parameter file Parser
 *   The core parameter file format: XML
 */
public class ParameterFileParserXML extends AbstractParameterFileParser implements ParameterFileParser {


    @Override
    public ParameterFileParserResult parserParameterZipFile(File parameterZipFile) {
        this.resolveParameterZip(parameterZipFile);
        this.doRealParser();
        ParameterFileParserResult result = new ParameterFileParserResult();
        result.setFileMap(fileMap);
        result.setHeaderMap(headerMap);
        result.setBodyMap(bodyMap);
        return result;
    }

    public void doRealParser() {
        InputStream stream = this.getInputStreamFromFileMap("CORE_PARAMETER_FILE");
        // Without a CORE_PARAMETER_FILE entry, nothing is parsed.
        if (stream!=null) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // 禁止解析外部实体；不支持这些特性的解析器保持默认设置
                try {
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                } catch (ParserConfigurationException ignored) {
                }
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(stream);
                Element root = doc.getDocumentElement();
                NodeList nodeList = root.getChildNodes();

                // Only direct children named header or body are used. Whitespace text nodes and
                // other elements are passed over, and a repeated header or body replaces the
                // earlier one.
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node node = nodeList.item(i);
                    if (node.getNodeName().equals("header")) {
                        headerMap = (Map<String, Object>)this.travelElement((Element) node);
                        if (headerMap.containsKey("version")) {
                            // A NumberFormatException from a non-integer version is not among the
                            // caught types and propagates as is.
                            headerMap.put("version", Long.parseLong(headerMap.get("version").toString()));
                        }
                        System.out.println("Header Info of the CFG Parameter File:" + headerMap.toString());
                    } else if (node.getNodeName().equals("body")) {
                        bodyMap = (Map<String, Object>)this.travelElement((Element) node);
                        System.out.println("Body Info of the CFG Parameter File:" + bodyMap.toString());
                    }
                }
            } catch (SAXException e) {
                // Parse, read and parser configuration failures are rethrown wrapped in
                // RuntimeException.
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } catch (ParserConfigurationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object travelElement(Element element) {
        if (element.getNodeType() == Node.ELEMENT_NODE) {
            NodeList nList = element.getChildNodes();
            // An element with exactly one text or CDATA child is a leaf: <a>5</a> gives "5". Any
            // other child list, including a single child element or elements mixed with
            // whitespace, becomes a map.
            if (nList.getLength() == 1 && (nList.item(0).getNodeType() == Node.TEXT_NODE
                    || nList.item(0).getNodeType() == Node.CDATA_SECTION_NODE)) {
                return element.getTextContent();
            } else if (nList.getLength()>0){
                Map map = new HashMap();
                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Node node = nList.item(temp);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element eElement = (Element) node;
                        Object obj = travelElement(eElement);
                        // Child results that are maps always go into a list under their tag name,
                        // even when the tag appears once. So <row><id>1</id></row> inside body
                        // gives body["row"] = [{id: "1"}].
                        if (obj instanceof Map) {
                            if (map.get(node.getNodeName()) instanceof List) {
                                List list = (List)map.get(node.getNodeName());
                                list.add(obj);
                            } else {
                                List list = new ArrayList();
                                list.add(obj);
                                map.put(node.getNodeName(), list);
                            }
                        } else {
                            if (obj != null && obj instanceof String && fileMap.containsKey(obj)) {
                                //当此节点值是fileMap中的文件名时
                                //通过getInputStreamFromFileMap方法来读取
                                obj =  this.getInputStreamFromFileMap((String)obj);
                            }
                            // Leaf values are stored directly, so when a leaf tag repeats, only
                            // its last value is kept.
                            map.put(node.getNodeName(), obj);
                        }
                    }
                }
                return map;
            } else {
                // An element with no children, such as <a/>, maps to EMPTY_VALUE.
                return EMPTY_VALUE;
            }
        }
        return null;
    }
}
