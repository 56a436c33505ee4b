#!/usr/bin/env python3
"""A small working replacement for the app's backend, which can't be had here: the calls of NetworkApi,
answered from what they send and from data.json beside this file. Users, tokens and subscriptions live in
memory; avatars are kept in a folder. Listens on 127.0.0.1.

    python3 stubs/backend/server.py [PORT [FILES_DIR]]     # PORT 0 takes a free port

It prints "listening on http://127.0.0.1:PORT/api/" once ready: the URL for the app's backend.url setting.
"""
import json, os, secrets, sys, tempfile, threading
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
CODES = {c["code"]: c for c in DATA["action_codes"]}
users, tokens, lock = {}, {}, threading.Lock()   # email -> user; token -> email
files_dir = tempfile.mkdtemp(prefix="avatars-")


class Failure(Exception):
    pass


def user_json(user):
    return {k: user[k] for k in ("email", "name", "country", "profile_photo_path")}


def auth_answer(user):
    token = secrets.token_hex(16)
    tokens[token] = user["email"]
    return {"access_token": token, "user": user_json(user), "hide_gift_code": DATA["hide_gift_code"],
            "free_use": user["subscribe"].get("id_app_subscribe") == "Free-use"}


def keep_avatar(user, avatar):
    if avatar:
        name = "%s-%s" % (secrets.token_hex(4), os.path.basename(avatar[0] or "avatar.png"))
        with open(os.path.join(files_dir, name), "wb") as f:
            f.write(avatar[1])
        user["profile_photo_path"] = "avatars/" + name


def sub_answer(user, plan, message=None):
    data = {"subscription": plan, "user": dict(user_json(user), subscribe=user["subscribe"], not_bought_action_codes=[
        {"id": CODES[c]["id"], "code": c, "title": CODES[c]["title"]} for c in user["not_bought"]])}
    if message:
        data["massage"] = {"error": message}
    return data


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.answer()

    def answer(self):
        path = self.path.split("?")[0].rstrip("/").rsplit("/api/", 1)[-1]
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            with lock:
                reply = {"status": "ok"}
                data = self.route(path, body)
                if data is not None:
                    reply["data"] = data
        except Failure as e:
            reply = {"status": "error", "errors": [str(e)]}
        except KeyError:
            self.send_error(404)
            return
        out = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def form(self, body):
        """Multipart fields as text, and the avatar as (file name, bytes)."""
        head = b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n"
        fields, avatar = {}, None
        for part in BytesParser(policy=policy.HTTP).parsebytes(head + body).iter_parts():
            name = part.get_param("name", header="content-disposition")
            if name == "avatar":
                avatar = (part.get_filename(), part.get_payload(decode=True))
            else:
                fields[name] = part.get_payload(decode=True).decode("utf-8")
        return fields, avatar

    def user(self):
        header = self.headers.get("X-Authorization") or ""
        email = tokens.get(header[len("Bearer "):]) if header.startswith("Bearer ") else None
        if email is None or email not in users:
            raise Failure("Unauthenticated")
        return users[email]

    def route(self, path, body):
        if path == "register":
            fields, avatar = self.form(body)
            email = fields.get("email", "").strip().lower()
            if not email or not fields.get("password"):
                raise Failure("The email and password are required")
            if email in users:
                raise Failure("The email has already been taken")
            user = {"email": email, "password": fields["password"], "name": fields.get("name", ""),
                    "country": fields.get("country", ""), "profile_photo_path": None, "subscribe": {}, "not_bought": []}
            keep_avatar(user, avatar)
            users[email] = user
            return auth_answer(user)
        if path == "login":
            request = json.loads(body or b"{}")
            user = users.get(str(request.get("email", "")).strip().lower())
            if user is None or user["password"] != request.get("password"):
                raise Failure("Invalid credentials")
            return auth_answer(user)
        if path.startswith("content/"):
            self.user()
            return DATA["categories"][path[len("content/"):]]
        user = self.user()
        if path == "refresh":
            tokens.pop(self.headers["X-Authorization"][len("Bearer "):])
            return auth_answer(user)
        if path == "logout":
            tokens.pop(self.headers["X-Authorization"][len("Bearer "):])
            return None
        if path == "delete-profile":
            del users[user["email"]]
            for token in [t for t, e in tokens.items() if e == user["email"]]:
                del tokens[token]
            return None
        if path == "edit-profile":
            fields, avatar = self.form(body)
            email = fields.get("email", user["email"]).strip().lower()
            if email != user["email"]:
                if email in users:
                    raise Failure("The email has already been taken")
                del users[user["email"]]
                users[email] = user
                for token in [t for t, e in tokens.items() if e == user["email"]]:
                    tokens[token] = email
                user["email"] = email
            for key in ("name", "country"):
                if key in fields:
                    user[key] = fields[key]
            keep_avatar(user, avatar)
            return {"user": user_json(user)}
        if path == "get-subscription":
            code = json.loads(body or b"{}").get("action_code")
            if code is None:
                own = next((CODES[c]["subscription"] for c in user["not_bought"] if "subscription" in CODES[c]), DATA["plan"])
                return sub_answer(user, own)
            if code not in CODES:
                return {"massage": {"error": "Action code not found"}}
            if CODES[code].get("free_use"):
                user["subscribe"] = {"id_app_subscribe": "Free-use", "type_subscribe": "free"}
            elif code not in user["not_bought"]:
                user["not_bought"].insert(0, code)
            return sub_answer(user, CODES[code].get("subscription", DATA["plan"]), "Action code successful use")
        if path == "save-subscription":
            request = json.loads(body or b"{}")
            user["subscribe"] = {"id_app_subscribe": request["id_app_subscribe"], "type_subscribe": request["type_subscribe"]}
            if request.get("action_code") in user["not_bought"]:
                user["not_bought"].remove(request["action_code"])
            return None
        raise KeyError(path)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    if len(sys.argv) > 2:
        files_dir = sys.argv[2]
        os.makedirs(files_dir, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print("listening on http://127.0.0.1:%d/api/" % server.server_address[1], flush=True)
    server.serve_forever()
