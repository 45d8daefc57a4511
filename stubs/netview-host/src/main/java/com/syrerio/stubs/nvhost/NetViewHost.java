// Stand-in for the NetView host program, the back end of the web application's FLB_NvServ (one
// NetView domain). It speaks FLB_NvServ's socket protocol and answers from its own data files in a
// data directory (default stubs/netview-host/data):
//   host.properties  port, bind address, INKEY/OUTKEY (as the servlet names them), WEBAUTH, reserve
//                    list, launch procedures URL
//   addresses.txt    the browser addresses allowed to connect (an address, or a prefix ending in *)
//   operators.txt    operator, password, web access (Y/N), SNMP rights (READ/WRITE, READ, NONE, -)
//   portfolio.xml    the portfolio for FKXEGTPF; an entry's "operators" attribute limits it
// Protocol, one request per connection: writeUTF(code page), writeDouble(request ID),
// writeInt(length), data = "verb\noperator\npassword\ncommand" in the code page, AES/GCM with
// OUTKEY (12-byte IV first) unless the key is "disabled". Reply: the request ID, a boolean (false:
// the request could not be decrypted), length, data = the reply lines in the code page, with INKEY.
// Verbs: IPCHECK, LOGON (command = browser address), TASK, CMD, QCMD (not logged), XML (the
// reply lines as <result> elements, run by the host's own task).
package com.syrerio.stubs.nvhost;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NetViewHost implements AutoCloseable {

    // The servlet's "default" keys (IUserConstants.DEFAULT_IN_KEY / DEFAULT_OUT_KEY)
    private static final String DEFAULT_IN_KEY = "INKEYXXX";
    private static final String DEFAULT_OUT_KEY = "OUTKEYXX";
    private static final List<String> SNMP_WRITES = Arrays.asList("SET", "TRAP");
    private static final List<String> SNMP_READS =
        Arrays.asList("GET", "GETNEXT", "WALK", "BULKWALK", "GETBULK", "RPING");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File dataDir;
    private final Properties settings = new Properties();
    private final ServerSocket server;
    // Operators signed on through LOGON, with the browser address they came from
    private final Map<String, String> signedOn = new LinkedHashMap<>();

    public NetViewHost(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        try (InputStream in = new FileInputStream(new File(dataDir, "host.properties"))) {
            settings.load(in);
        }
        if (port < 0) {
            port = Integer.parseInt(settings.getProperty("port", "9999").trim());
        }
        server = new ServerSocket(port, 50,
                                  InetAddress.getByName(settings.getProperty("bind", "localhost")));
        Thread acceptor = new Thread(this::acceptLoop, "netview-host");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Usage: NetViewHost [data directory [port]] */
    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/netview-host/data");
        NetViewHost host = new NetViewHost(dir, args.length > 1 ? Integer.parseInt(args[1]) : -1);
        System.out.println("NetView host stand-in for domain " + host.settings.getProperty("domain")
                           + " listening on port " + host.getPort() + ", data " + dir);
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> serve(socket), "netview-host-request");
                worker.setDaemon(true);
                worker.start();
            } catch (SocketException exc) {
                return; // closed
            } catch (IOException exc) {
                System.err.println("netview-host: " + exc);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            String codePage = in.readUTF();
            double requestID = in.readDouble();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            String[] fields = null;
            try {
                fields = new String(crypt(Cipher.DECRYPT_MODE, key("outkey", DEFAULT_OUT_KEY), data),
                                    codePage).split("\n", 4);
            } catch (GeneralSecurityException exc) {
                // the request's key is not ours
            }
            out.writeDouble(requestID);
            if (null == fields || fields.length < 4) {
                out.writeBoolean(false);
                out.writeInt(0);
            } else {
                List<String> reply = answer(fields[0], fields[1].trim().toUpperCase(), fields[2],
                                            fields[3], s.getInetAddress().getHostAddress());
                byte[] replyData = crypt(Cipher.ENCRYPT_MODE, key("inkey", DEFAULT_IN_KEY),
                                         String.join("\n", reply).getBytes(codePage));
                out.writeBoolean(true);
                out.writeInt(replyData.length);
                out.write(replyData);
            }
            out.flush();
        } catch (IOException | GeneralSecurityException exc) {
            System.err.println("netview-host: " + exc);
        }
    }

    private List<String> answer(String verb, String operator, String password, String cmd,
                                String peer) throws IOException {
        String[] def = operator(operator);
        switch (verb) {
            case "IPCHECK":
                return execute(null, cmd);
            case "XML":
                List<String> xml = new ArrayList<>();
                xml.add("<results>");
                for (String line : execute(null, cmd)) {
                    xml.add("<result>" + escape(line) + "</result>");
                }
                xml.add("</results>");
                return xml;
            case "TASK":
                return lines(null != def ? "0000 " + operator + " IS AN OPERATOR TASK"
                                         : "0004 DSI004I " + operator + " IS NOT AN OPERATOR");
            case "LOGON":
                if (null == def || !def[1].equals(password)) {
                    return lines("0008 DSI004I OPERATOR OR PASSWORD NOT VALID FOR " + operator);
                }
                synchronized (signedOn) {
                    signedOn.put(operator, cmd.trim());
                }
                return lines("0000 " + operator + " SIGNED ON FROM " + cmd.trim());
            case "CMD":
            case "QCMD":
                if (null == def || !def[1].equals(password)) {
                    return lines("DSI004I OPERATOR OR PASSWORD NOT VALID FOR " + operator);
                }
                if (verb.equals("CMD")) {
                    System.out.println(new Date() + " " + operator + " " + cmd);
                }
                return execute(def, cmd);
            default:
                return lines("DSI003E REQUEST " + verb + " NOT KNOWN");
        }
    }

    /** Runs a command; def is the operator's definition, or null for the host's own task. */
    private List<String> execute(String[] def, String cmd) throws IOException {
        String[] words = cmd.trim().toUpperCase().split("\\s+");
        String verb = words[0];
        if (verb.equals("CNMENSEC") && words.length == 4 && words[2].equals("IPCHECK")) {
            String address = cmd.trim().split("\\s+")[3];
            return lines("SECURITYCHECK = " + (addressAllowed(address) ? "PASSED" : "FAILED"),
                         "WEBAUTH=" + settings.getProperty("webauth", "N").trim().toUpperCase());
        }
        if (verb.equals("TIME")) {
            return lines("DSI005I HOST TIME " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                .format(new Date()));
        }
        if (verb.equals("LIST") && words.length > 1 && words[1].equals("STATUS=OPS")) {
            List<String> ops = new ArrayList<>();
            synchronized (signedOn) {
                signedOn.forEach((op, addr) -> ops.add("DSI006I " + op + " SIGNED ON FROM " + addr));
            }
            ops.add("DSI007I " + ops.size() + " OPERATORS SIGNED ON");
            return ops;
        }
        if (verb.equals("LIST") && words.length > 1 && null != operator(words[1])) {
            String[] listed = operator(words[1]);
            return lines("DSI008I " + listed[0] + " WEB ACCESS " + listed[2] + " SNMP " + listed[3]);
        }
        if (!(verb.equals("CNMENSEC") || verb.equals("WEBCMD") || verb.equals("FKXEGTPF"))) {
            return lines("DSI002I " + verb + " IS NOT A KNOWN COMMAND");
        }
        if (null == def) {
            return lines("DSI009I " + verb + " NEEDS AN OPERATOR");
        }
        if (verb.equals("WEBCMD")) {
            return lines(def[2].equalsIgnoreCase("Y")
                         ? "DSI633I WEBCMD: OPERATOR " + def[0] + " HAS WEB ACCESS"
                         : "BNH232E OPERATOR " + def[0] + " HAS NO WEB ACCESS");
        }
        if (verb.equals("FKXEGTPF")) {
            return portfolio(def[0]);
        }
        if (words.length == 4 && words[3].equals("SECREQUEST")
            && (SNMP_READS.contains(words[2]) || SNMP_WRITES.contains(words[2]))) {
            String rights = def[3].toUpperCase();
            String level = rights.equals("-") ? "FAILED"
                : (SNMP_WRITES.contains(words[2]) && !rights.equals("READ/WRITE")) ? "NONE" : rights;
            return lines("SECURITYCHECK = " + level);
        }
        return lines("DSI010I CNMENSEC REQUEST NOT VALID: " + cmd.trim());
    }

    private boolean addressAllowed(String address) throws IOException {
        for (String allowed : read("addresses.txt")) {
            if (allowed.endsWith("*") ? address.startsWith(allowed.substring(0, allowed.length() - 1))
                                      : sameAddress(allowed, address)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameAddress(String a, String b) {
        try {
            // Literal addresses only (no name look-up): 0:0:0:0:0:0:0:1 and the servlet
            // container's bracketed [0:0:0:0:0:0:0:1] equal ::1
            if (a.matches("[0-9a-fA-F:.\\[\\]]+") && b.matches("[0-9a-fA-F:.\\[\\]]+")) {
                return InetAddress.getByName(a).equals(InetAddress.getByName(b));
            }
        } catch (IOException exc) {
            // not an address
        }
        return a.equalsIgnoreCase(b);
    }

    /** @return operator, password, web access, SNMP rights; or null for an unknown operator */
    private String[] operator(String name) throws IOException {
        for (String line : read("operators.txt")) {
            String[] def = line.split("\\s+");
            if (def.length >= 4 && def[0].equalsIgnoreCase(name)) {
                return def;
            }
        }
        return null;
    }

    /** The portfolio's entries for this operator, with the host's GMT offset and reserve list. */
    private List<String> portfolio(String operator) throws IOException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = dbf.newDocumentBuilder().parse(new File(dataDir, "portfolio.xml"));
            NodeList entries = doc.getElementsByTagName("entry");
            for (int i = entries.getLength() - 1; i >= 0; i--) {
                Element entry = (Element) entries.item(i);
                String allowed = entry.getAttribute("operators").toUpperCase();
                if (!allowed.isEmpty() && !allowed.equals("*")
                    && !Arrays.asList(allowed.split("[\\s,]+")).contains(operator)) {
                    entry.getParentNode().removeChild(entry);
                }
                entry.removeAttribute("operators");
            }
            setText(doc, "gmtoffset", String.valueOf(
                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0));
            setText(doc, "reservelist", settings.getProperty("reserve", ""));
            setText(doc, "lpurl", settings.getProperty("lpurl", ""));
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter xml = new StringWriter();
            t.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(xml));
            List<String> reply = new ArrayList<>();
            for (String line : xml.toString().split("\r?\n")) {
                if (!line.trim().isEmpty()) {
                    reply.add(line);
                }
            }
            return reply;
        } catch (Exception exc) {
            return lines("DSI011E PORTFOLIO NOT AVAILABLE: " + exc.getMessage());
        }
    }

    private static void setText(Document doc, String tag, String text) {
        NodeList nodes = doc.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            nodes.item(i).setTextContent(text.trim());
        }
    }

    /** The non-empty, non-comment lines of a data file. */
    private List<String> read(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataDir, name).toPath(),
                                              StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    private String key(String name, String defaultKey) {
        String value = settings.getProperty(name, "default").trim();
        return value.equals("default") ? defaultKey : value;
    }

    private static byte[] crypt(int mode, String key, byte[] data) throws GeneralSecurityException {
        if (key.equals("disabled")) {
            return data;
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            cipher.init(mode, keySpec, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, out, 12, sealed.length);
            return out;
        }
        if (data.length < 28) {
            throw new AEADBadTagException("data too short");
        }
        cipher.init(mode, keySpec, new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<String> lines(String... lines) {
        return new ArrayList<>(Arrays.asList(lines));
    }
}
