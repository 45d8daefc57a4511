<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>Error</title></head><body>
<h1>Error</h1>
<p>The requested task could not be shown. The message tells why; select its message ID for the message's help.</p>
</body></html>
