<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>CNM1271E</title></head><body>
<h1>CNM1271E</h1>
<p>NetView did not send a usable portfolio (CNMSTWBM) for you. Check the portfolio definitions on the host and sign on again.</p>
</body></html>
