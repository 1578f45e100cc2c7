package com.zenrimex.android.sdk.ads.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the base of the test servers that replace the outside ad servers. A small HTTP server on
 * 127.0.0.1 (a free port) that answers from an inventory file beside it and keeps every request it was
 * sent, as "uri" or "uri\nbody".
 */
public abstract class StubServer {

	protected final JSONObject inventory;
	private final HttpServer server;
	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	protected StubServer(String inventoryFile) throws Exception {
		inventory = new JSONObject(read(getClass().getResourceAsStream(inventoryFile)));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** "http://127.0.0.1:port/" */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** The first request kept whose uri starts with the prefix and that holds each of the texts, or null. */
	public String find(String uriPrefix, String... texts) {
		synchronized (received) {
			for (String request : received) {
				boolean found = request.startsWith(uriPrefix);
				for (String text : texts) {
					found = found && request.contains(text);
				}
				if (found) {
					return request;
				}
			}
		}
		return null;
	}

	public void stop() {
		server.stop(0);
	}

	/** The answer's body (status 200), or null for 404. */
	protected abstract String respond(String path, Map<String, String> query, String body);

	protected static Map<String, String> parseForm(String form) {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : form == null ? new String[0] : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = read(exchange.getRequestBody());
		String uri = exchange.getRequestURI().toString();
		received.add(body.isEmpty() ? uri : uri + "\n" + body);
		String answer = respond(exchange.getRequestURI().getPath(), parseForm(exchange.getRequestURI().getRawQuery()), body);
		byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toString(StandardCharsets.UTF_8);
	}
}
