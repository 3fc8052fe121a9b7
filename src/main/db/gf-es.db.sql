-- Asset gf-es.db of GfDatabaseEs (Room version 2).
-- category_es / msgs_es: the tables AppDaoEs reads (entities CategoryModelEs, MessageModelEs).
CREATE TABLE `category_es` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_es` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Es reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_es
-- whose updates go to msgs_es. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_es`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_es` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_es VALUES(1, 'Mensajes de amor', 'Love Messages');
INSERT INTO category_es VALUES(2, 'Buenos días', 'Good Morning Messages');
INSERT INTO category_es VALUES(3, 'Te extraño', 'Miss You Messages');
INSERT INTO msgs_es VALUES(1, 'Te amo más de lo que las palabras pueden decir.', 0, 1);
INSERT INTO msgs_es VALUES(2, 'Eres todo mi mundo.', 0, 1);
INSERT INTO msgs_es VALUES(3, 'Cada momento contigo es un regalo.', 0, 1);
INSERT INTO msgs_es VALUES(4, 'Mi corazón es tuyo para siempre.', 0, 1);
INSERT INTO msgs_es VALUES(5, '¡Buenos días, mi amor! Que tengas un día hermoso.', 0, 2);
INSERT INTO msgs_es VALUES(6, 'Despierta, mi sol. Estoy pensando en ti.', 0, 2);
INSERT INTO msgs_es VALUES(7, 'Te extraño mucho.', 0, 3);
INSERT INTO msgs_es VALUES(8, 'Cada día sin ti se hace largo.', 0, 3);
PRAGMA user_version = 2;
