/*
 * Stand-in for the insurance association's platform, which can't be had here. It listens on a
 * port (805 unless told another), reads one request packet per connection (GBK, up to </Packet>),
 * looks the vehicle up in a small record file and answers one line: "claimAdjust~loyaltyAdjust",
 * or a message without "~" for an unknown plate, a VIN that does not match or another request type.
 *
 * Start: java stubs/platform/platformstub/PlatformServer.java [port] [record file]
 * (the record file defaults to stubs/platform/vehicles.txt).
 */
package platformstub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformServer implements Closeable {
    private static final Charset GBK = Charset.forName("GBK");

    private final ServerSocket server;
    /** Plate number to {VIN, claims last year, claim-free years, renewal (1) or first year (0)}. */
    private final Map<String, String[]> records = new HashMap<>();

    public PlatformServer(int port, Path recordFile) throws IOException {
        for (String line : Files.readAllLines(recordFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split(",");
            records.put(parts[0].trim(), new String[]{parts[1].trim(), parts[2].trim(), parts[3].trim(), parts[4].trim()});
        }
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(port));
    }

    /** Serves connections on a background thread until close(). */
    public PlatformServer start() {
        Thread thread = new Thread(this::serve, "platform-stub");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10000);
                String answer = answer(readPacket(socket.getInputStream()));
                OutputStream out = socket.getOutputStream();
                out.write((answer + "\n").getBytes(GBK));
                out.flush();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    System.err.println("platform stub: " + e.getMessage());
                }
            }
        }
    }

    private static String readPacket(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        String text = "";
        int n;
        while (!text.contains("</Packet>") && (n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
            text = new String(bytes.toByteArray(), GBK);
        }
        return text;
    }

    /** The answer line for one request packet. */
    protected String answer(String packet) {
        if (!"V0101".equals(field(packet, "RequestType"))) {
            return "不支持的请求类型";
        }
        String[] record = records.get(field(packet, "LicensePlateNo"));
        if (record == null) {
            return "平台没有该车辆的记录";
        }
        if (!record[0].equals(field(packet, "VIN"))) {
            return "车辆识别代号与平台记录不符";
        }
        return claimAdjust(Integer.parseInt(record[1]), Integer.parseInt(record[2]))
                + "~" + ("1".equals(record[3]) ? "-0.1" : "0");
    }

    /** As code type 51: claim-free years lower the premium, three or more claims raise it. */
    private static String claimAdjust(int claims, int claimFreeYears) {
        if (claims == 0 && claimFreeYears > 0) {
            return "-0." + Math.min(claimFreeYears, 3);
        }
        if (claims >= 3) {
            return "0." + Math.min(claims - 2, 3);
        }
        return "0";
    }

    /** The unescaped text of the first element of that name, or "" when there is none. */
    private static String field(String packet, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(packet);
        if (!m.find()) {
            return "";
        }
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 805;
        Path records = Paths.get(args.length > 1 ? args[1] : "stubs/platform/vehicles.txt");
        PlatformServer server = new PlatformServer(port, records);
        System.out.println("platform stub listening on port " + port);
        server.serve();
    }
}
